/*
 * After the close is confirmed, shows a tip, dismisses mdialog, and returns result 2 to the caller
 * before finishing.
 */
package com.quavarix.soutantivy;

import org.json.JSONObject;

/**
 * 关闭工单回调：成功后返回，结果码2
 */
class CloseOrderCallback extends OrderActionCallback {
	CloseOrderCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) {
		owner.tipDialog.show(owner, "订单已关闭");
		owner.mdialog.dismiss();
		owner.setResult(2);
		owner.finish();
	}
}
