/*
 * Click handler that remembers one row position and, on tap, passes it to onItemClick, the same
 * callback the address layout uses.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class RightArrowClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final int position;

	RightArrowClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(position);
	}

}
