/*
 * Handles the wallet balance reply for WalletActivity. When rt is "1" it stores data.money as text
 * in activity.format and shows it in walletNumView; any other rt changes nothing. An empty body or
 * a network failure shows a toast, and malformed JSON shows a data-error toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

// Remote response callback — parses wallet balance JSON
class WalletMoneyCallback extends RequestCallBack<String> {
    private final WalletActivity activity;

    WalletMoneyCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.toaster.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An empty body is treated like a network failure and is never parsed.
        if (responseInfo.result.equals("")) {
            activity.toaster.show(activity, "网速太慢，请求不到哦~");
        } else {
            Log.d("zz", responseInfo.result);
            try {
                JSONObject jsonObject = new JSONObject(responseInfo.result);
                String rt = jsonObject.getString("rt");

                if (rt.equals("1")) {
                    JSONObject o = jsonObject.getJSONObject("data");
                    // money is read as a string, so the text is stored and shown exactly as
                    // received, with no number formatting.
                    activity.format = o.getString("money");
                    // Show balance
                    activity.walletNumView.setText(activity.format);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.toaster.show(activity, "数据异常，请稍后再试~");
            }
        }
    }
}
