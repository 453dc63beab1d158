/*
 * Handles the reply to a send-code request. The loading dialog is cancelled first. A null body, a
 * parse error or a failed request shows the slow-network toast. When data.value is the success
 * string, the phone field locks, verifyState becomes 2, a countdown starts and the phone number is
 * saved to userInfo.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResponseCallback extends RequestCallBack<String> {
    final RegisterVerify verify;

    SendCodeResponseCallback(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void onSuccess(ResponseInfo<String> arg0) {
        verify.loadingDialog.cancel();
        if (arg0.result == null) {
            verify.tipper.showToast(verify, "网速太慢，请求不到哦~");
        } else {
            try {
                JSONObject result = new JSONObject((String) arg0.result);
                JSONObject data = result.getJSONObject("data");
                String value = data.optString("value");
                // Any other value leaves the screen unchanged and shows no message.
                if ("成功".equals(value)) {
                    verify.phoneInput.setFocusable(false);
                    // verifyState 2 is the state that both text watchers require before they
                    // enable sign-in.
                    verify.verifyState = 2;
                    // 60 * 1000 ms in total with a 1000 ms tick interval, so a countdown of about
                    // 60 one-second ticks.
                    verify.countDownTimer = verify.new CodeCountDownTimer(60 * 1000, 1000);
                    verify.countDownTimer.start();
                    verify.userInfo.setInputPhone(verify.phoneInput.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                verify.tipper.showToast(verify, "网速太慢，请求不到哦~");
            }
        }
    }

    public void onFailure(HttpException arg0, String arg1) {
        verify.loadingDialog.cancel();
        verify.tipper.showToast(verify, "网速太慢，请求不到哦~");
    }
}
