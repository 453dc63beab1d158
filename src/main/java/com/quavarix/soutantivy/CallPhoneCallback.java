/*
 * Handles the reply to a call-phone request from InServiceActivity. When the JSON rt is "1" it
 * opens CallPhoneWaitingActivity with the given name and a gender label. Any other rt, or a
 * network failure, shows a slow-network message through loadingDialog.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**订单拨打手机请求回调*/
class CallPhoneCallback extends RequestCallBack<String>{
	final InServiceActivity activity;
	final String name;
	CallPhoneCallback(InServiceActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingDialog.show(activity, "网速太慢，请求不到哦~");
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.d("zz", String.valueOf(responseInfo.result));
		// A null result skips everything, and a JSONException is only printed, so neither path
		// shows a message.
		if (null != responseInfo.result)
			try {
				JSONObject jsonObject = new JSONObject(responseInfo.result);
				String rt = jsonObject.getString("rt");

				// activity.gender is rewritten before rt is checked, so it changes on every parsed
				// reply: "0" and "1" both give 先生, and any other value, null included, gives 女.
				if ("0".equals(activity.gender)) {
					activity.gender = "先生";
				} else if ("1".equals(activity.gender)) {
					activity.gender = "先生";
				} else {
					activity.gender = "女";
				}

				if ("1".equals(rt)) { // 成功
					Intent intent = new Intent();
					intent.putExtra("name", name);
					intent.putExtra("sex", activity.gender);
					intent.setClass(activity, CallPhoneWaitingActivity.class);
					activity.startActivity(intent);
				} else {
					activity.loadingDialog.show(activity, "网速太慢，请求不到哦~");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
}
