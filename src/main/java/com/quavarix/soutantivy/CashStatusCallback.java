/*
 * Reads data.status from the proxy-payment reply. Only "2" sets the static flag shared through the
 * OrderDetails class and then refreshes the order.
 */
package com.quavarix.soutantivy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代付状态回调：订单已支付则完成
 */
class CashStatusCallback extends OrderActionCallback {
	CashStatusCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) throws JSONException {
		// Any other status leaves both the flag and the screen as they were.
		if (jsonObject.getJSONObject("data").getString("status").equals("2")) {
			OrderDetails.isSucceed = true;
			owner.refreshStatus();
		}
	}
}
