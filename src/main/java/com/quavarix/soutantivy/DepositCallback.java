/*
 * On success, sets the static OrderDetails.ifPreDone flag and then has OrderDetails refresh its
 * status.
 */
package com.quavarix.soutantivy;

import org.json.JSONObject;

/**
 * 发送预付款回调
 */
class DepositCallback extends OrderActionCallback {
	DepositCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) {
		OrderDetails.ifPreDone = true;
		owner.refreshStatus();
	}
}
