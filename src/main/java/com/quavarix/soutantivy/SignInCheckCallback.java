/*
 * Handles the phone-number check reply. When data.value equals "成功", the phone field is made
 * unfocusable so the number can no longer be edited. An HTTP failure, a null body or a parse error
 * shows a network-error toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SignInCheckCallback extends
		RequestCallBack<String> {
	final SignInActivity activity;

	SignInCheckCallback(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		if (responseInfo.result == null) {
			activity.toastHelper.show(activity, "网络连接异常！！");
		} else {
			Log.d("zz", "responseInfo" + responseInfo.result);
			JSONObject jsonObject;

			try {
				jsonObject = new JSONObject(responseInfo.result);
				JSONObject jsonObject_data = jsonObject
						.getJSONObject("data");
				// optString gives an empty string for a missing value, so any other reply leaves
				// the field editable and shows no message.
				if ("成功".equals(jsonObject_data.optString("value"))) {
					activity.phoneEdit.setFocusable(false);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				activity.toastHelper.show(activity, "网络连接异常！！");
			}
		}
	}

	@Override
	public void onFailure(HttpException arg0,
			String arg1) {
		activity.toastHelper.show(activity, "网络连接异常！！");

	}

}
