/*
 * Click handler for a row's grab view that forwards its captured position to the owning adapter's
 * onGrabClicked callback.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class GrabClickListener implements View.OnClickListener {

	final BuyingListAdapter adapter;
	final int position;
	
	GrabClickListener(BuyingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onGrabClicked(position);
	}
	
}
