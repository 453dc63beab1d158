/*
 * Handles the reply to sending a price-difference amount from InServiceActivity. When "rt" is "1",
 * it opens OrderMoneySend, sets result code 2 and finishes the activity. Any other "rt", or a
 * failed request, shows the slow-network prompt through loadingDialog on activity.context.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc：发送给后台补差价的数据的返回值
 */
class OrderMoneySendRequestCallback extends RequestCallBack<String> {
    final InServiceActivity activity;

    OrderMoneySendRequestCallback(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }


    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.show(activity.context, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        Log.d("zz", "1423465" + stringResponseInfo.result);
        try {
            JSONObject jsonObject = new JSONObject(stringResponseInfo.result);
            // A missing "rt" key throws JSONException, which is only printed, so no prompt appears
            // in that case.
            String rt = jsonObject.getString("rt");
            if (rt.equals("1")) {
                activity.startActivity(new Intent(activity, OrderMoneySend.class));
                activity.setResult(2);
                activity.finish();
            } else {
                activity.loadingDialog.show(activity.context, "网速太慢，请求不到哦~");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
