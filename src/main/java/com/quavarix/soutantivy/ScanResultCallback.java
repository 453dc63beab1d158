/*
 * Reports the scan request's result as a toast and closes the scan screen on every outcome,
 * closing the loading dialog first.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机扫描二维码请求回调
 */
class ScanResultCallback extends RequestCallBack<String> {
	final MipcaActivityCapture activity;

	ScanResultCallback(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.loadingDialog.cancel();
		activity.toastHelper.showToast(activity, "网速太慢，请求不到哦~");
		activity.finish();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.loadingDialog.cancel();
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			if ("1".equals(jsonObject.getString("rt"))) {
				activity.toastHelper.showToast(activity, "扫描成功");
			} else {
				// Uses the server's msg, falling back to 二维码不正确 when it is absent.
				activity.toastHelper.showToast(activity, jsonObject.optString("msg", "二维码不正确"));
			}
		} catch (JSONException e) {
			// An unparsable reply or a missing rt is also shown as a wrong code.
			activity.toastHelper.showToast(activity, "二维码不正确");
		}
		activity.finish();
	}
}
