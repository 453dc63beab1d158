/*
 * Handles the reply to a recharge order request for BalanceRecharge. On rt "1" it closes the
 * payment popup and stores notify_url, order_sn, pid, private_key and seller_id in the activity's
 * fields. It then calls startAlipayPay with the amount captured at construction. Every other
 * outcome cancels the loading dialog and shows a message. On success the loading dialog is left
 * open.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeOrderCallback extends RequestCallBack<String> {
    private final BalanceRecharge activity;
    private final double amount;

    RechargeOrderCallback(BalanceRecharge activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.cancel();

        activity.messageDialog.show(activity, "网速太慢，请求不到哦~");

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An empty body is treated the same as a network failure.
        if (responseInfo.result.equals("")) {
            activity.loadingDialog.cancel();
            activity.messageDialog.show(activity, "网速太慢，请求不到哦~");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(responseInfo.result);
                String rt = jsonObject.getString("rt");
                if (rt.equals("1")) {
                    activity.paymentPopup.dismiss();
                    String data = jsonObject.getString("data");
                    JSONObject json_data = new JSONObject(data);
                    // All five fields are assigned before startAlipayPay runs, so that call sees
                    // them in place; a missing key stops before the call.
                    activity.notifyUrl = json_data.getString("notify_url");
                    activity.outTradeNo = json_data.getString("order_sn");
                    activity.partner = json_data.getString("pid");
                    activity.privateKey = json_data.getString("private_key");
                    activity.sellerId = json_data.getString("seller_id");
                    activity.startAlipayPay(amount);
                } else {
                    activity.loadingDialog.cancel();
                    activity.messageDialog.show(activity, "提交失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.loadingDialog.cancel();
                activity.messageDialog.show(activity, "提交失败");
            }
        }
    }
}
