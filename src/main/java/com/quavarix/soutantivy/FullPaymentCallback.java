/*
 * On success, only shows a waiting-for-confirmation tip. Unlike DepositCallback, it changes no
 * flag or status.
 */
package com.quavarix.soutantivy;

import org.json.JSONObject;

/**
 * 发送尾款回调
 */
class FullPaymentCallback extends OrderActionCallback {
	FullPaymentCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) {
		owner.tipDialog.show(owner, "已发送尾款，等待确认");
	}
}
