/*
 * Routes the OrderDetails rdialog buttons. btnDialogCancel dismisses rdialog, btnDialogOk calls
 * resendOrder, and any other view id is ignored.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 确认对话框底部按钮监听器
 */
class SecondDialogButtonListener implements View.OnClickListener {
	final OrderDetails owner;

	SecondDialogButtonListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btnDialogCancel:
			owner.rdialog.dismiss();
			break;
		case R.id.btnDialogOk:
			owner.resendOrder();
			break;
		default:
			break;
		}
	}

}
