/*
 * Subclasses supply only onSucceed; the base turns the reply string into JSON and decides between
 * a tip and success.
 */
package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 订单详情页操作的回调：请求不到时提示网速太慢，rt 为 "1" 时做各自的操作，否则提示 msg
 */
abstract class OrderActionCallback implements StringCallback {
	final OrderDetails owner;

	OrderActionCallback(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onResult(String paramString) {
		// An empty reply is treated like a failed request.
		if (paramString == null || paramString.isEmpty()) {
			owner.tipDialog.show(owner, "网速太慢，请求不到哦~");
			return;
		}
		// A parse error or a throw from onSucceed is only printed, so the user sees no tip.
		try {
			JSONObject jsonObject = new JSONObject(paramString);
			if (jsonObject.getString("rt").equals("1")) {
				onSucceed(jsonObject);
			} else {
				owner.tipDialog.show(owner, jsonObject.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	abstract void onSucceed(JSONObject jsonObject) throws Exception;
}
