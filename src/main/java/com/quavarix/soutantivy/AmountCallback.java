/*
 * Handles the reply to an order-fee query for OrderDetails. A null or empty reply shows a
 * slow-network tip. A reply with rt "1" stores the fee total and the inflow serial on the owner.
 */
package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 查询订单费用
 */
class AmountCallback implements StringCallback {
	final OrderDetails owner;

	AmountCallback(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onResult(String paramString) {
		if (paramString == null || paramString.isEmpty()) {
			owner.tipDialog.show(owner, "网速太慢，请求不到哦~");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(paramString);
			String rt = jsonObject.getString("rt");
			if (rt.equals("1")) {
				JSONObject jsonObject1 = jsonObject.getJSONObject("data");
				// The amount is multiplied by 100 and the int cast truncates, so 12.5 gives
				// totalAmount 1250.0 and totalFee 1250. optDouble yields NaN for a missing key,
				// which casts to 0.
				owner.totalAmount = (jsonObject1.optDouble("amount") * 100);
				owner.totalFee = (int) owner.totalAmount;
				owner.inFlowSn = jsonObject1.optString("in_flow_sn");
			} else if (rt.equals("0")) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
