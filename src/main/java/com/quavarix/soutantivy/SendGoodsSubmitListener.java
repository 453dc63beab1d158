/*
 * Click handler that starts goods submission by delegating to the activity's submitGoods.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SendGoodsSubmitListener implements View.OnClickListener {
	final SendGoods activity;

	SendGoodsSubmitListener(SendGoods activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.submitGoods();
	}
}
