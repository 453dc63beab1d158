/*
 * Handles the server reply to a registration-status check started from RegisterVerify. Both paths
 * cancel the loading dialog first. A failed request shows a slow-network toast. A successful one
 * is parsed as JSON and either hands the status to goToCareer or explains the refusal with a
 * toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CheckRegStatusCallback extends RequestCallBack<String> {
    final RegisterVerify verify;

    CheckRegStatusCallback(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void onFailure(HttpException arg0, String arg1) {
        this.verify.loadingDialog.cancel();
        this.verify.tipper.showToast(this.verify, "网速太慢，请求不到哦~");
    }

    public void onSuccess(ResponseInfo<String> arg0) {
        Log.d("zz", (String) arg0.result);
        this.verify.loadingDialog.cancel();
        try {
            JSONObject request = new JSONObject(arg0.result);
            String rt = request.getString("rt");
            String error = request.optString("error");
            // rt "1" marks an accepted request; only then are data and reg_status read.
            if (rt.equals("1")) {
                JSONObject data = request.getJSONObject("data");
                String reg_status = data.getString("reg_status");
                // Statuses "0" and "3" continue to goToCareer with the status passed along; any
                // other status, for example "1", gets the toast saying the account is already
                // registered.
                if (reg_status.equals("0") || reg_status.equals("3")) {
                    this.verify.goToCareer(reg_status);
                } else {
                    this.verify.tipper.showToast(this.verify, "该账号已被注册");
                }
            } else if (error.equals("1138")) {
                this.verify.tipper.showToast(this.verify, "验证码不匹配");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.verify.tipper.showToast(this.verify, "服务器数据异常，请稍后再试");
        }
    }
}
