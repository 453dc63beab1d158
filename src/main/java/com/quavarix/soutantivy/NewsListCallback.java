/*
 * Fills ActiveActivity's message list from a JSON reply. On failure, a tip dialog is shown. On
 * success, the size of the "data" array picks between the list and the empty view. Each entry
 * becomes an ActiveBean whose time string is formatted one way for today and another for other
 * days. Entries are appended to owner.activeItems, so earlier items stay, and the whole list is
 * then set on the adapter.
 */
package com.quavarix.soutantivy;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.socialize.utils.Log;
import com.quavarix.soutantivy.model2.ActiveBean;
import com.quavarix.soutantivy.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息列表回调
 */
class NewsListCallback extends RequestCallBack<String> {
	final ActiveActivity owner;

	NewsListCallback(ActiveActivity activeActivity) {
		this.owner = activeActivity;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		owner.messageDialog.show(owner, "网速太慢，请求不到哦~");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			// A missing "rt", "error" or "data" key, or a "data" value that is not an array,
			// throws JSONException, so nothing is added or shown.
			String rt = jsonObject.getString("rt");
			String error = jsonObject.getString("error");
			String data = jsonObject.getString("data");
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			Log.e("whh", "shuzu ----------" + jsonArray.length());

			// Visibility is switched only when rt is "1"; the loop below runs for any rt.
			if (rt.equals("1")) {
				if (jsonArray.length() > 0) {
					owner.emptyText.setVisibility(View.GONE);
					owner.imageView.setVisibility(View.GONE);
					owner.listView.setVisibility(View.VISIBLE);
				} else {
					owner.emptyText.setVisibility(View.VISIBLE);
					owner.imageView.setVisibility(View.VISIBLE);
					owner.listView.setVisibility(View.GONE);
				}
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject income = jsonArray.getJSONObject(i);
				// Each of the six keys must be present, since getString throws on a missing key
				// and ends the loop in the catch.
				String title = income.getString("title");
				String time = income.getString("time");
				String mtitle = income.getString("top_title");
				String img = income.getString("image");
				String content = income.getString("content");
				String urls = income.getString("url");
				// 当天的条目与其他日期的条目使用不同的时间格式
				if (DateUtils.formatDate(Long.parseLong(time)).equals(
						DateUtils.formatNow("yyyy-MM-dd"))) {
					owner.activeItems.add(new ActiveBean(title, DateUtils
							.formatTodayTime(Long.parseLong(time)), mtitle, img, content,
							urls));
				} else {
					owner.activeItems.add(new ActiveBean(title, DateUtils
							.formatOtherDayTime(Long.parseLong(time)), mtitle, img, content,
							urls));
				}
			}
			// The adapter receives the whole accumulated list and is set on the list view again on
			// every reply.
			owner.activeAdapter.setItems(owner.activeItems);
			owner.listView.setAdapter(owner.activeAdapter);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
