/*
 * Handles the reply to a start request from InServiceActivity. A network failure shows a network
 * error message. A reply is parsed for rt and error, with no visible effect either way.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**开始跑腿请求回调*/
class StartRunningCallback extends RequestCallBack<String> {

	final InServiceActivity activity;
	StartRunningCallback(InServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.loadingDialog.show(activity.context, "网路异常");
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("zxj", "开始跑腿成功:" + responseInfo.result);
		if (responseInfo != null) {
			try {
				JSONObject dataObject = new JSONObject(responseInfo.result);
				String rt = dataObject.getString("rt");
				// A missing rt or error key throws a JSONException, which is only printed.
				String msg = dataObject.getString("error");
				"1".equals(rt);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
