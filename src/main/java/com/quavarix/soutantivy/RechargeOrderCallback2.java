/*
 * Handles the reply to a recharge order and, on success, passes the returned in_flow_sn with the
 * stored amount to requestWxPrepay. A network failure, an rt other than "1" or malformed JSON each
 * close the loading dialog and show the order-failed message.
 */
package com.quavarix.soutantivy;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeOrderCallback2 extends RequestCallBack<String> {

    /**
     * Fixed at construction, so the prepay request uses the amount from when the order was placed.
     */
    final double amount;
    final BalanceRecharge recharge;

    RechargeOrderCallback2(BalanceRecharge recharge, double amount) {
        this.recharge = recharge;
        this.amount = amount;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        recharge.loadingDialog.cancel();
        recharge.messageDialog.show(recharge, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject jo = new JSONObject(responseInfo.result);
            String rtCode = jo.getString("rt");
            if (rtCode.equals("1")) {
                // data is read as a string and parsed again, which handles both a nested object
                // and a JSON-encoded string.
                String data = jo.getString("data");
                JSONObject joorder = new JSONObject(data);
                String in_flow_sn = joorder.getString("in_flow_sn");
                // An empty in_flow_sn skips the prepay call without closing the loading dialog or
                // showing a message.
                if (!TextUtils.isEmpty(in_flow_sn)) {
                    recharge.requestWxPrepay(amount, in_flow_sn);
                }
            } else {
                recharge.loadingDialog.cancel();
                recharge.messageDialog.show(recharge, "下单失败，请稍后再试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            recharge.loadingDialog.cancel();
            recharge.messageDialog.show(recharge, "下单失败，请稍后再试");
        }
    }
}
