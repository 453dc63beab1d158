/*
 * Forwards a click on an active row to its adapter's listener field, passing the row position
 * fixed when the handler was created.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class ActiveItemClickListener implements View.OnClickListener {

	final ActiveAdapter adapter;
	final int position;

	 ActiveItemClickListener(ActiveAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		adapter.listener.onItemClick(position);
	}
}
