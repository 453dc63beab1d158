package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 关闭订单，提交服务费监听器
 */
class ServiceFeeCallback implements StringCallback {
	final OrderDetails owner;

	ServiceFeeCallback(OrderDetails orderDetails) {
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
			// rt "1" closes the fee dialog; "0" asks for a retry and leaves it open; other
			// values do nothing.
			if (rt.equals("1")) {
				owner.amdialog.dismiss();
			}
			else if (rt.equals("0")) {
				owner.tipDialog.show(owner, "服务费提交失败 ， 尝试重试！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
