/*
 * Stores two links from an invite-reward JSON reply into InviteBonusActivity, only when rt is "1":
 * data.url1 goes to shareUrl and data.url2 to inviteUrl.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**邀请有奖请求回调*/
class InviteRewardCallback extends RequestCallBack<String> {
	
	final InviteBonusActivity activity;
	InviteRewardCallback(InviteBonusActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		// Only shows a message; shareUrl and inviteUrl keep their earlier values.
		activity.loadingView.show(activity.context, "网速太慢，请求不到哦~");
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("zxj", "邀请有奖数据:" + responseInfo.result);
		if (responseInfo.result != null) {
			try {
				JSONObject dataObject = new JSONObject(responseInfo.result);
				String rt = dataObject.getString("rt");
				if ("1".equals(rt)) {
					JSONObject data =(JSONObject) dataObject.getJSONObject("data");
					// If url2 is missing, getString throws after shareUrl is already set, leaving
					// inviteUrl at its previous value.
					activity.shareUrl = data.getString("url1");
					activity.inviteUrl = data.getString("url2");
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
