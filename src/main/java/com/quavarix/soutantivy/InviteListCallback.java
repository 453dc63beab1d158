/*
 * Fills InviteBonusActivity's invite list from a JSON reply. When rt is "1" it shows
 * data.total_money with a 元 suffix and appends each element of data.data to inviteRecords as a map
 * of mobile and money. If the list is non-empty, it hides the no-reward and hint views, shows the
 * list container and hands the list to inviteAdapter. A network failure shows a slow-network
 * message, and parse errors are only printed.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**成功邀请列表请求*/
class InviteListCallback extends RequestCallBack<String> {
	
	final InviteBonusActivity activity;
	InviteListCallback(InviteBonusActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.loadingView.show(activity.context, "网速太慢，请求不到哦~");
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("zxj", "邀请列表数据:" + responseInfo.result);
		if (responseInfo.result != null) {
			try {
				JSONObject dataObject = new JSONObject(responseInfo.result);
				String rt = dataObject.getString("rt");
				if ("1".equals(rt)) {
					
					JSONObject data =(JSONObject) dataObject.getJSONObject("data");
					String totalMoney = data.getString("total_money");
					activity.totalMoneyText.setText(totalMoney + "元");
					// 获取邀请列表
					JSONArray dataContent = data.getJSONArray("data");
					for (int i = 0; i < dataContent.length(); i++) {
						// paramMap is reassigned on each pass, so every appended entry is its own
						// map; after the loop it refers to the last one.
						activity.paramMap = new HashMap<String, String>();
						JSONObject content = (JSONObject) dataContent.get(i);
						String mobile = content.getString("mobile");
						String money = content.getString("money");
						activity.paramMap.put("mobile", mobile);
						activity.paramMap.put("money", money);

						activity.inviteRecords.add(activity.paramMap);
					}
					// Checks the accumulated list rather than this reply, so earlier records keep
					// the list visible even when data.data is empty.
					if (activity.inviteRecords.size() != 0) {
						activity.relativeWhNoJiangli.setVisibility(View.GONE);

						activity.inviteLinearText.setVisibility(View.GONE);
						activity.relativeWh.setVisibility(View.VISIBLE);
						activity.inviteAdapter.setRecords(activity.inviteRecords);
						Log.i("zxj", "给adapter传递的数据：" + activity.inviteRecords.toString());
					}
					
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
