/*
 * Only calls OrderDetails.showDialog; the order itself is not changed in this class.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 完成工单：确认后关闭订单
 */
class CompleteOrderListener implements View.OnClickListener {
	final OrderDetails owner;

	CompleteOrderListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View v) {
		owner.showDialog();
	}
}
