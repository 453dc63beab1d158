/*
 * Asks OrderDetails to create the proxy-payment order and at once makes mPayanothertext visible.
 * It does not wait for the request's reply.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 代付：先生成代付单，得到金额和流水号后才能去支付
 */
class ConfirmPayListener implements View.OnClickListener {
	final OrderDetails owner;

	ConfirmPayListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View v) {
		owner.addInsteadDriver();
		owner.mPayanothertext.setVisibility(View.VISIBLE);
	}
}
