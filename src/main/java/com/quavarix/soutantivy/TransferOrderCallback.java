package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 转让工单回调：成功后订单交给其他队员抢，返回，结果码2
 */
class TransferOrderCallback implements StringCallback {
	final OrderDetails owner;

	TransferOrderCallback(OrderDetails orderDetails) {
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
				owner.tipDialog.show(owner, "订单已转让");
				owner.rdialog.dismiss();
				owner.setResult(2);
				owner.finish();
			} else {
				owner.tipDialog.show(owner, jsonObject.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
