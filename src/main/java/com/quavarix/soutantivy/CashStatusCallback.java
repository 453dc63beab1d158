package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 代付状态回调：订单已支付则完成
 */
class CashStatusCallback implements StringCallback {
	final OrderDetails owner;

	CashStatusCallback(OrderDetails orderDetails) {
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
			if (jsonObject.getString("rt").equals("1")) {
				if (jsonObject.getJSONObject("data").getString("status").equals("2")) {
					OrderDetails.isSucceed = true;
					owner.refreshStatus();
				}
			} else {
				owner.tipDialog.show(owner, jsonObject.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
