/*
 * Click handler that closes the goods-sending screen by finishing its activity, without saving
 * anything.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SendGoodsBackListener implements View.OnClickListener {
	final SendGoods activity;

	SendGoodsBackListener(SendGoods activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.finish();
	}
}
