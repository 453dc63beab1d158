/*
 * Opens the fee-edit dialog through showupdateOrder and then increments defaultState once per
 * click.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 弹出修改费用对话框并计数
 */
class RetryClickListener implements View.OnClickListener {
	final OrderDetails owner;

	RetryClickListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View paramView) {
		owner.showupdateOrder();
		owner.defaultState++;
	}
}
