package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额与会员价格比较: data.status "1" when the balance covers the price, data.money the balance.
 */
class MoneyContrastCallback extends RequestCallBack<String> {

    final OpeningMember activity;

    MoneyContrastCallback(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.dismiss();
        activity.pickerAdapter.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject jo = new JSONObject(responseInfo.result);
            if ("1".equals(jo.getString("rt"))) {
                JSONObject data = jo.getJSONObject("data");
                String payText = "1".equals(data.getString("status")) ? "确认支付" : "余额不足，去充值";
                activity.showPayHintPopup(payText, data.getString("money"));
            } else {
                activity.pickerAdapter.show(activity, "请求失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
