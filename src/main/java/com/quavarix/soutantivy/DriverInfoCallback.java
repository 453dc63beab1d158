package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getdriverinfo on start: stores the good rate and order count; a driver whose status is "2" or
 * who is locked is signed out.
 */
class DriverInfoCallback implements StringCallback {
	final MainActivity activity;

	DriverInfoCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result == null) {
			activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			if ("1".equals(json.getString("rt"))) {
				JSONObject data = json.getJSONObject("data");
				activity.driverSession.setFeedbackRate(data.getString("good"));
				activity.driverSession.setOrderCount(data.getInt("ordernum"));
				if ("2".equals(data.getString("status")) || "1".equals(data.getString("is_lock"))) {
					activity.logout();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
