/*
 * Handles the reply to the sign-in verification request. rt "1" starts a resend countdown, sets
 * loginState to 2, stores the entered phone in userPreferences and requests a code. Error codes
 * 1131 and 1130 show account-status toasts. The loading dialog is cancelled on every path,
 * including an HTTP failure.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SignInVerifyCallback extends
        RequestCallBack<String> {
    final SignInActivity activity;

    SignInVerifyCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0,
                          String arg1) {
        activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
        activity.loadingDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        if (responseInfo.result == null) {
            activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
        } else {
            Log.d("zz", "点击验证得到的数据" + responseInfo.result);
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(responseInfo.result);
                String rt = jsonObject.getString("rt");
                if (rt.equals("1")) {
                    // 1 * 60 * 1000L is a 60000 ms countdown that steps every 1000 ms.
                    activity.countDownTimer = activity.new SmsCountDownTimer(1 * 60 * 1000L,
                            1000L);
                    activity.countDownTimer.start();
                    activity.loginState = 2;
                    activity.userPreferences.setInputPhone(activity.phoneEdit
                            .getText().toString());
                    activity.requestVerifyCode();
                } else if (jsonObject.getString("error").equals("1131")) {
                    activity.toastHelper.show(activity, "账号正在审核中");
                } else if (jsonObject.getString("error").equals("1130")) {
                    activity.toastHelper.show(activity, "账号未注册");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
            }
        }

        // Outside the try, so it also runs after a null body or a JSONException.
        activity.loadingDialog.cancel();
    }

}
