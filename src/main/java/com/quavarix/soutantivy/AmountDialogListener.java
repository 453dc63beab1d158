/*
 * Handles the two bottom buttons of the OrderDetails fee dialog. btnDialogCancel checks both fee
 * fields and then submits the run fee, sends the over price and reloads the order. btnDialogOk
 * only closes the dialog.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 修改费用对话框底部监听器
 */
class AmountDialogListener implements View.OnClickListener {
	final OrderDetails owner;

	AmountDialogListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btnDialogCancel:
			// Only the bare inputs "0." and "." in either field are rejected; any other text, an
			// empty field included, goes on to the three calls.
			if ((owner.mDetailBalanceDue.getText().toString().equals("0."))
					|| (owner.mDetailBalanceDue.getText().toString().equals("."))
					|| (owner.mDetailRuningFee.getText().toString().equals("0."))
					|| (owner.mDetailRuningFee.getText().toString().equals("."))) {
				owner.tipDialog.show(owner, "输入的金额不正确");
			} else {
				owner.editRunFee(owner.orderId);
				owner.sendOverPrice(owner.orderId);
				owner.loadOrder(owner.orderId);
			}
			// The dialog closes whether or not the input was rejected.
			owner.amdialog.dismiss();
			break;
		case R.id.btnDialogOk:
			owner.amdialog.dismiss();
			break;
		default:
			break;
		}
	}
}
