/*
 * Reads the balance check's answer: with rt "1" it opens the pay hint popup, its button text
 * chosen by data.status, otherwise it tips 请求失败.
 */
package com.quavarix.soutantivy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额与会员价格比较: data.status "1" when the balance covers the price, data.money the balance.
 */
class MoneyContrastCallback extends OpeningMemberCallback {

    MoneyContrastCallback(OpeningMember activity) {
        super(activity);
    }

    @Override
    void onReply(JSONObject jo) throws JSONException {
        if ("1".equals(jo.getString("rt"))) {
            JSONObject data = jo.getJSONObject("data");
            // Any status but "1" gets the recharge text.
            String payText = "1".equals(data.getString("status")) ? "确认支付" : "余额不足，去充值";
            activity.showPayHintPopup(payText, data.getString("money"));
        } else {
            activity.pickerAdapter.show(activity, "请求失败");
        }
    }
}
