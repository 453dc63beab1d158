package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 发送预付款回调
 */
class DepositCallback implements StringCallback {
	final OrderDetails owner;

	DepositCallback(OrderDetails orderDetails) {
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
				OrderDetails.ifPreDone = true;
				owner.refreshStatus();
			} else {
				owner.tipDialog.show(owner, jsonObject.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
