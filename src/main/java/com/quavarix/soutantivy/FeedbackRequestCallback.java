/*
 * Handles the server reply to a feedback submission for FeedbackActivity. A failed request or a
 * null body shows a toast, and a body whose "rt" equals "1" closes the activity and confirms with
 * a toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈后返回的数据
 */
class FeedbackRequestCallback extends RequestCallBack<String> {
    final FeedbackActivity activity;

    FeedbackRequestCallback(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.toastHelper.show(activity, "您的反馈发送失败，请稍后再试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        Log.e("whh", "意见反馈返回的数据----" + stringResponseInfo.result);
        JSONObject jsonObject = null;
        if (stringResponseInfo.result == null) {
            activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
        } else {
            try {
                // Any other "rt" value, or a missing "rt" key that throws JSONException, leaves
                // the activity open with no message.
                jsonObject = new JSONObject(stringResponseInfo.result);
                String rt = jsonObject.getString("rt");
                if (rt.equals("1")) {
                    // finish() only schedules the activity to close, so the toast call on the next
                    // line still runs with this activity as its context.
                    activity.finish();
                    activity.toastHelper.show(activity, "您的反馈发送成功");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
