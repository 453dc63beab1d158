/*
 * Click handler that appends one new goods entry row, built by the activity, to the end of
 * parentView.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SendGoodsAddRowListener implements View.OnClickListener {
	final SendGoods activity;

	SendGoodsAddRowListener(SendGoods activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.parentView.addView(activity.createGoodsEntry());
	}
}
