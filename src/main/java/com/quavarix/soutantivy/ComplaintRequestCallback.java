/*
 * Handles the server reply to a complaint sent from ComplaintActivity, and dismisses that
 * activity's loading dialog on both failure and success. A network failure shows a slow-network
 * toast. On success the body is parsed as JSON, and the activity is closed with result code 2 only
 * when the first value read equals "1"; any other reply only shows a toast.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服-投诉 请求数据回调
 */
class ComplaintRequestCallback extends RequestCallBack<String> {
    final ComplaintActivity activity;

    ComplaintRequestCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.loadingDialog.cancel();
        activity.toastHelper.show(activity,"网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.loadingDialog.cancel();
        try {
            JSONObject jsonObject = new JSONObject(arg0.result);
            String cd = jsonObject.getString("");
            if (cd.equals("1")) {
                activity.toastHelper.show(activity, "");
                // The result is set before finish() so that it is delivered to the activity that
                // started ComplaintActivity for a result.
                activity.setResult(2);
                activity.finish();
            } else if (jsonObject.getString("error").equals("1133")) {
                activity.toastHelper.show(activity, "");
            } else {
                activity.toastHelper.show(activity, "");
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged to the stack trace, so no toast appears even though
            // the dialog is already gone.
            e.printStackTrace();
        }

    }
}
