/*
 * Routes the order button by its current label. Exactly "发送" sends the prepayment for
 * owner.orderId, and "开始服务" starts location. Any other label opens the order update.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 按钮文字决定动作：发送预付款、开始服务，或确认商品费和服务费后发送尾款
 */
class SendListener implements View.OnClickListener {
	final OrderDetails owner;

	SendListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View v) {
		String text = owner.mSend.getText().toString();
		if (text.equals("发送")) {
			owner.sendPrePrice(owner.orderId);
		} else if (text.equals("开始服务")) {
			owner.startLocation();
		} else {
			owner.showupdateOrder();
		}
	}
}
