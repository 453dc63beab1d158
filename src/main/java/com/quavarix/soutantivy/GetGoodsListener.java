/*
 * Only calls OrderDetails.startLocation; this listener itself sends nothing to the server.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 出发去取货：定位后上报开始服务
 */
class GetGoodsListener implements View.OnClickListener {
	final OrderDetails owner;

	GetGoodsListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View v) {
		owner.startLocation();
	}
}
