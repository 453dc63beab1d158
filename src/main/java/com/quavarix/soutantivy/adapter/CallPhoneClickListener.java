/*
 * Click handler that remembers one row position and, on tap, passes it to the adapter listener's
 * onCancel callback.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	final int position;

	CallPhoneClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onCancel(position);
	}

}
