/*
 * Routes the OrderDetails confirm-dialog buttons. btnDialogCancel dismisses mdialog, btnDialogOk
 * calls closeOrder, and any other view id is ignored.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 确认对话框底部按钮监听器
 */
class DialogButtonListener implements View.OnClickListener {
	final OrderDetails owner;

	DialogButtonListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btnDialogCancel:
			owner.mdialog.dismiss();
			break;
		case R.id.btnDialogOk:
			owner.closeOrder();
			break;
		default:
			break;
		}
	}

}
