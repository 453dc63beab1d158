/*
 * Fills LookBonusActivity's bonus list from a JSON reply. When rt is "1", each element of the data
 * array becomes a map with y_mobile, mobile and money, appended to activity.bonusRecords. On
 * success, on another rt and on a parse error alike, the adapter is then given that list and the
 * loading dialog is cancelled. A network failure shows a message and cancels the dialog.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**查看邀请好友奖励列表*/
class FriendBonusListCallback extends RequestCallBack<String> {
	
	final LookBonusActivity activity;
	FriendBonusListCallback(LookBonusActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.loadingView.show(activity.context, "网速太慢，请求不到哦~");
		activity.loadingDialog.cancel();
		
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("zxj", "查看好友奖励返回数据--" + responseInfo.result);
		try {
			JSONObject dataObject = new JSONObject(responseInfo.result);
			String rt = dataObject.getString("rt");
			if ("1".equals(rt)) {
				JSONArray data = dataObject.getJSONArray("data");
				// Entries are appended to the existing list without clearing it. If a
				// JSONException hits entry i, entries 0 to i-1 stay, and the catch still passes
				// them to the adapter.
				for (int i = 0; i < data.length(); i++) {
					HashMap<String, String> bonusParam = new HashMap<String, String>();
					JSONObject content = (JSONObject) data.getJSONObject(i);
					String yMobile = content.getString("y_mobile");
					String mobile = content.getString("mobile");
					String money = content.getString("money");
					bonusParam.put("y_mobile", yMobile);
					bonusParam.put("mobile", mobile);
					bonusParam.put("money", money);

					activity.bonusRecords.add(bonusParam);

				}
			} else {
				activity.loadingView.show(activity.context, "网速太慢，请求不到哦~");
			}
			// Also runs when rt is not "1", so the adapter is refreshed with whatever the list
			// already holds.
			activity.bonusAdapter.setRecords(activity.bonusRecords);
			activity.loadingDialog.cancel();
		} catch (JSONException e) {
			e.printStackTrace();
			activity.bonusAdapter.setRecords(activity.bonusRecords);
			activity.loadingDialog.cancel();
		}
	}
}
