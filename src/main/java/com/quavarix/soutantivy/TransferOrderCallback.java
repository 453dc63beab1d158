/*
 * On a successful transfer, shows a tip on the details screen, then closes the dialog and leaves
 * that screen with its result.
 */
package com.quavarix.soutantivy;

import org.json.JSONObject;

/**
 * 转让工单回调：成功后订单交给其他队员抢，返回，结果码2
 */
class TransferOrderCallback extends OrderActionCallback {
	TransferOrderCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) {
		owner.tipDialog.show(owner, "订单已转让");
		owner.rdialog.dismiss();
		owner.setResult(2);
		owner.finish();
	}
}
