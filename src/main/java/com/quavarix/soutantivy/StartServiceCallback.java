/*
 * After the server accepts the start of service, it sets the shared static flag, then refreshes
 * the status and reloads the order.
 */
package com.quavarix.soutantivy;

import org.json.JSONObject;

/**
 * 开始服务回调
 */
class StartServiceCallback extends OrderActionCallback {
	StartServiceCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) {
		OrderDetails.ifStartServiceClick = true;
		owner.refreshStatus();
		owner.loadOrder(owner.orderId);
	}
}
