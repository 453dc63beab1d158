/*
 * Handles the login reply in RegisterCareerActivity. A failed request, rt "0" and unparsable JSON
 * each show the slow-network toast. A successful reply either rejects a locked account or stores
 * the driver in userSession, then moves to the main screen with a voice tip.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseCallback extends RequestCallBack<String> {
    final RegisterCareerActivity activity;

    LoginResponseCallback(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onFailure(HttpException arg0, String arg1) {
        this.activity.messageToast.showToast(this.activity.context, "网速太慢，请求不到哦~");
        this.activity.loadingDialog.cancel();
    }

    public void onSuccess(ResponseInfo<String> arg0) {
        // Cancelled before parsing, so the dialog also closes when parsing throws.
        this.activity.loadingDialog.cancel();
        Log.i("zxj", "登录成功后数据-----" + (String)arg0.result);
        try {
            JSONObject result = new JSONObject((String)arg0.result);
            String rt = result.getString("rt");
            // data is read as a string here and parsed again below as the driver object.
            String data = result.getString("data");
            // The value is discarded, but getString throws when error is absent, which sends the
            // whole reply to the catch block.
            result.getString("error");
            if (rt.equals("1")) {
                JSONObject driver = new JSONObject(data);
                String is_lock = driver.getString("is_lock");
                // is_lock "1" blocks the login and leaves the session untouched.
                if (is_lock.equals("1")) {
                    this.activity.messageToast.showToast(this.activity.context, "该帐号已被禁用");
                } else {
                    // All three keys must be present; a missing one throws before any session
                    // field is written.
                    String driverid = driver.getString("driverid");
                    String name = driver.getString("name");
                    String driver_service = driver.getString("driver_service");
                    Log.d("zz", "driver_service" + driver_service);
                    // The session is filled in before saveAndGoToMain runs.
                    this.activity.userSession.setLogin(Boolean.valueOf(true));
                    this.activity.userSession.setUserId(driverid);
                    this.activity.userSession.setUserName(name);
                    this.activity.userSession.setDriverService(driver_service);
                    // Reads the stored token and writes the same value back.
                    String lastToken = this.activity.userSession.getToken();
                    this.activity.userSession.setToken(lastToken);
                    this.activity.saveAndGoToMain();
                    this.activity.playVoiceTip();
                }
            } else if (rt.equals("0")) {
                this.activity.messageToast.showToast(this.activity.context, "网速太慢，请求不到哦~");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.messageToast.showToast(this.activity.context, "网速太慢，请求不到哦~");
        }
    }
}
