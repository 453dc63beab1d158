/*
 * Handles the sign-in HTTP reply for SignInActivity, and both outcomes first cancel the loading
 * dialog. A null body or a network failure shows a toast. A reply with rt "1" and is_lock not "1"
 * copies the user fields into userPreferences, plays the welcome speech and jumps to the main
 * screen. rt "0" maps four known error codes to toasts. A missing key raises JSONException, which
 * shows a generic failure toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

// Server callback handler — processes sign-in response and stores session data
class LoginResponseCallback2 extends RequestCallBack<String> {
    private final SignInActivity activity;

    LoginResponseCallback2(SignInActivity activity) {
        this.activity = activity;
    }

    // Login response received
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Dismiss progress indicator
        activity.loadingDialog.cancel();
        if (responseInfo.result == null) {
            activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
        } else {
            Log.d("zz", "登录得到的数据" + responseInfo.result);
            try {
                // Parse response
                JSONObject json = new JSONObject(responseInfo.result);
                // getString throws when a key is absent, so rt, data and error must all be present
                // even on success; a reply without error ends in the catch block.
                String rt = json.getString("rt");
                String data = json.getString("data");
                String error = json.getString("error");
                // rt is compared as text. Any rt other than "1" or "0" leaves the screen unchanged
                // apart from the closed dialog.
                if (rt.equals("1")) {
                    JSONObject jsonObject = new JSONObject(data);
                    // Locked accounts cannot sign in
                    String is_lock = jsonObject.getString("is_lock");
                    Log.d("zz", "is_lock" + is_lock);
                    if (is_lock.equals("1")) {
                        activity.toastHelper.show(activity, "该帐号已被禁用");
                    } else {
                        // Every key read here must exist; one missing key aborts the login before
                        // any preference is written.
                        String userId = jsonObject.getString("driverid");
                        String customerName = jsonObject.getString("name");
                        String driver_service_string = jsonObject.getString("driver_service");
                        String isSpecial = jsonObject.getString("is_special");
                        Log.d("zz", "driver_service" + driver_service_string);

                        String item = jsonObject.getString("item");
                        String head_img = jsonObject.getString("avatar");

                        // The login flag and all user fields are stored before playWelcomeSpeech
                        // and jumpToMain run.
                        activity.userPreferences.setLogin(Boolean.valueOf(true));
                        activity.userPreferences.setUserId(userId);
                        Log.d("zz", "userId" + userId);
                        activity.userPreferences.setUserName(customerName);
                        activity.userPreferences.setDriverService(driver_service_string);
                        // The phone is saved from the input field with every space removed, so "12
                        // 34 56" is stored as "123456". The password is trimmed only at its ends.
                        activity.userPreferences.setUserPhone(activity.phoneEdit.getText().toString().replace(" ", ""));
                        activity.userPreferences.setUserPassword(activity.passwordEdit.getText().toString().trim());
                        activity.userPreferences.setIsSpecial(isSpecial);
                        activity.userPreferences.setItem(item);
                        activity.userPreferences.setUserHeadImageUrl(head_img);
                        activity.playWelcomeSpeech();
                        activity.jumpToMain();

                    }
                } else if (rt.equals("0")) {
                    // Error codes other than these four show nothing.
                    if (error.equals("1101")) {
                        activity.toastHelper.show(activity, "手机号不存在，请重新输入！");
                    } else if (error.equals("1102")) {
                        activity.toastHelper.show(activity, "密码错误，请重新输入！");
                    } else if (error.equals("1138")) {
                        activity.toastHelper.show(activity, "验证码不匹配");
                    } else if (error.equals("1139")) {
                        activity.toastHelper.show(activity, "您的账号还未通过审核");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.toastHelper.show(activity, "登录失败，请稍后重试");
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.cancel();
        activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
    }
}
