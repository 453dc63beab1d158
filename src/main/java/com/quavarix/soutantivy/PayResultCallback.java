/*
 * Reports the result of a pay-on-behalf request to OrderDetails. A null reply shows a slow-network
 * tip, and rt "1" shows a success tip.
 */
package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代支付，查询支付结果
 */
class PayResultCallback implements StringCallback {
	final OrderDetails owner;

	PayResultCallback(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onResult(String paramString) {
		if (paramString == null) {
			owner.tipDialog.show(owner, "网速太慢，请求不到哦~");
			return;
		}
		try {
			String rt = new JSONObject(paramString).getString("rt");
			// Other rt values show nothing, and so does an empty string, which fails JSON parsing
			// into the catch.
			if (rt.equals("1")) {
				owner.tipDialog.show(owner, "代支付成功");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
