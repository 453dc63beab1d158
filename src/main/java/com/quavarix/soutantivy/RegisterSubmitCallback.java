/*
 * Handles the reply to the registration submit: it closes the loading dialog, then either shows a
 * message for one of two known error codes, moves on to SubmitApplyActivity when rt is "1", or
 * shows the network toast.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSubmitCallback extends RequestCallBack<String> {
    final RegisterActivity register;

    RegisterSubmitCallback(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        // Cancelled first, so the dialog closes even when the reply cannot be parsed.
        this.register.loadingDialog.cancel();
        Log.e("whh", "\u63d0\u4ea4\u8fd4\u56de\u7684\u6570\u636e" + messageEntity.result);

        try {
            JSONObject jsonObject = new JSONObject(messageEntity.result);
            String rt = jsonObject.getString("rt");
            // Both keys are required; a reply missing either throws and only prints a stack trace,
            // with no toast.
            String error = jsonObject.getString("error");
            // The error code is checked before rt, so "1131" or "1132" shows its message and keeps
            // this screen open whatever rt says.
            if (error.equals("1131")) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.register.context, "您已提交申请，正在审核", 1).show();
            } else if (error.equals("1132")) {
                Toast.makeText(this.register.context, "\u60a8\u5df2\u6210\u529f\u52a0\u5165\u55d6\u55d6", 1).show();
            } else if (rt.equals("1")) {
                Intent intent = new Intent(this.register.context, SubmitApplyActivity.class);
                this.register.startActivity(intent);
                // Finishing takes the register screen off the back stack once the apply screen is
                // open.
                this.register.finish();
            } else {
                Toast.makeText(this.register.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~", 1).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Toast.makeText(this.register.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~", 1).show();
        Log.i("zxj", "\u7f51\u7edc\u5f02\u5e38HttpException" + arg0);
        Log.i("zxj", "\u7f51\u7edc\u5f02\u5e38" + arg1);
        // Here the dialog is cancelled after the toast and logs rather than first.
        this.register.loadingDialog.cancel();
    }
}
