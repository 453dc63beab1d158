package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

/**
 * 代付预支付回调：把预支付单交给微信支付，回到页面时查支付结果
 */
class PrePayDataCallback implements StringCallback {
	final OrderDetails owner;

	PrePayDataCallback(OrderDetails orderDetails) {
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
				JSONObject data = jsonObject.getJSONObject("data");
				PayReq req = new PayReq();
				req.appId = data.getString("appid");
				req.partnerId = data.getString("partnerid");
				req.prepayId = data.getString("prepayid");
				req.packageValue = data.getString("package");
				req.nonceStr = data.getString("noncestr");
				req.timeStamp = data.getString("timestamp");
				req.sign = data.getString("sign");
				owner.api.sendReq(req);
				owner.isPay = true;
			} else {
				owner.tipDialog.show(owner, jsonObject.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
