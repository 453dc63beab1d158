/*
 * Turns the pay-for-customer prepay reply into a WeChat PayReq, field by field from data, and
 * sends it through the owner's api.
 */
package com.quavarix.soutantivy;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代付预支付回调：把预支付单交给微信支付，回到页面时查支付结果
 */
class PrePayDataCallback extends OrderActionCallback {
	PrePayDataCallback(OrderDetails orderDetails) {
		super(orderDetails);
	}

	@Override
	void onSucceed(JSONObject jsonObject) throws JSONException {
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
		// isPay is set only after sendReq; a missing key throws before it, and the base class just
		// prints that.
		owner.isPay = true;
	}
}
