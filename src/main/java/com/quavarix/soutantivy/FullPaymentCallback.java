package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 发送尾款回调
 */
class FullPaymentCallback implements StringCallback {
	final OrderDetails owner;

	FullPaymentCallback(OrderDetails orderDetails) {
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
				owner.tipDialog.show(owner, "已发送尾款，等待确认");
			} else {
				owner.tipDialog.show(owner, jsonObject.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
