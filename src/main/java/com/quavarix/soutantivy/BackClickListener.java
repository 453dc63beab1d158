/*
 * Back control for OrderDetails. It sets result code 2 before finish, so the calling screen
 * receives that code.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 返回，结果码2
 */
class BackClickListener implements View.OnClickListener {
	final OrderDetails owner;

	BackClickListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View v) {
		owner.setResult(2);
		owner.finish();
	}
}
