/*
 * Handles the reply to the registration submit. The submit dialog is cancelled on every path, and
 * a failed request toasts about the network. On rt "1", is_custom picks the path. A custom
 * category moves to step 2 to await review. Otherwise the driver's details go into userSession,
 * step 2 is shown and the countdown timer starts.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseCallback extends RequestCallBack<String> {
    final RegisterCareerActivity activity;

    RegisterResponseCallback(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onFailure(HttpException arg0, String arg1) {
        Log.i("zxj", "提交异常----arg0" + arg0);
        Log.i("zxj", "提交异常----arg1" + arg1);
        this.activity.messageToast.showToast(this.activity.context, "网速太慢，请求不到哦~");
        this.activity.submitDialog.cancel();
    }

    public void onSuccess(ResponseInfo<String> arg0) {
        this.activity.submitDialog.cancel();
        Log.i("zxj", "提交返回的数据" + (String)arg0.result);
        String rt;
        try {
            JSONObject result = new JSONObject((String)arg0.result);
            rt = result.getString("rt");
            // The value is unused, but a missing error key throws and skips all further handling.
            result.getString("error");
            if ("1".equals(rt)) {
                JSONObject data = result.getJSONObject("data");
                String is_custom = data.getString("is_custom");
                // "1" is logged as a custom-category registration that needs review. The login-now
                // row is hidden (8 is View.GONE) and no session data is stored.
                if ("1".equals(is_custom)) {
                    this.activity.step = "2";
                    this.activity.showStep(this.activity.step);
                    this.activity.llLoginNow.setVisibility(8);
                    Log.i("zxj", "自定义品类注册成功，需要审核");
                    return;
                } else {
                    Log.i("zxj", "注册成功，不需要审核----");
                    // Every field is read before any session write, so a missing key throws into
                    // the catch block with the session untouched.
                    String driverid = data.getString("driverid");
                    String name = data.getString("name");
                    String driver_service = data.getString("driver_service");
                    String item = data.getString("item");
                    String avatar = data.getString("avatar");
                    this.activity.userSession.setLogin(Boolean.valueOf(true));
                    this.activity.userSession.setUserId(driverid);
                    this.activity.userSession.setUserName(name);
                    this.activity.userSession.setDriverService(driver_service);
                    // The stored token is read and written back unchanged.
                    String lastToken = this.activity.userSession.getToken();
                    this.activity.userSession.setToken(lastToken);
                    this.activity.userSession.setItem(item);
                    this.activity.userSession.setUserHeadImageUrl(avatar);
                    this.activity.step = "2";
                    this.activity.showStep(this.activity.step);
                    // timerTask first runs after 1000 ms and then repeats every 1000 ms.
                    this.activity.timer.schedule(this.activity.timerTask, 1000L, 1000L);
                    return;
                }
            } else {
                // Any rt other than "1" shows a toast with length 1, which is LENGTH_LONG.
                Toast.makeText(this.activity.context, "网速太慢，请求不到哦~", 1).show();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }
}
