/*
 * Handles the server reply to a balance-recharge request. When rt is "1", it copies the signed
 * payment fields from "data" into a PayReq, hands that to the activity's wxApi and marks the
 * activity as awaiting payment. Every other outcome, including an HTTP failure, shows an error
 * message instead. The loading dialog is cancelled on every path, so the caller shows it before
 * sending the request.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceRechargeCallback extends
        RequestCallBack<String> {
    /**
     * The owning screen. This callback reads and writes its loadingDialog, messageDialog, wxApi
     * and awaitingPayment flag.
     */
    final BalanceRecharge activity;

    BalanceRechargeCallback(BalanceRecharge activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0,
                          String arg1) {
        // Reached when the HTTP layer itself fails, before any body is available.
        activity.loadingDialog.cancel();
        activity.messageDialog.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        // An empty reply is reported to the user as a failed recharge.
        if (!arg0.result.equals("")) {

            JSONObject o;
            try {
                o = new JSONObject(arg0.result);

                String rt = o.getString("rt");

                if (rt.equals("1")) {
                    JSONObject data = o.getJSONObject("data");
                    // Each field is read as a string by its key in data. A missing key throws
                    // JSONException and lands in the failure message below, so no partly filled
                    // request is sent.
                    PayReq req = new PayReq();
                    req.appId = data.getString("appid");
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.packageValue = data.getString("package");
                    req.nonceStr = data.getString("noncestr");
                    req.timeStamp = data.getString("timestamp");
                    req.sign = data.getString("sign");
                    activity.wxApi.sendReq(req);

                    // Set only after sendReq has been called, so it is true only when a request
                    // was handed off.
                    activity.awaitingPayment = true;
                    activity.loadingDialog.cancel();
                } else {
                    activity.loadingDialog.cancel();
                    activity.messageDialog.show(activity, "充值失败，请稍后再试");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.loadingDialog.cancel();
                activity.messageDialog.show(activity, "充值失败，请稍后再试");
            }

        } else {
            activity.loadingDialog.cancel();
            activity.messageDialog.show(activity, "充值失败，请稍后再试");
        }
    }
}
