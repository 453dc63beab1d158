/*
 * Turns a settled-records reply into maps holding daytime, clear_price and clear_ftime strings. It
 * appends them to the caller's items list and posts that list to the activity as message 2. A null
 * reply shows a slow-network message; a parse error shows a data-error message.
 */
package com.quavarix.soutantivy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.quavarix.soutantivy.net.StringCallback;

class SettleAccountDetailListCallback implements StringCallback {
	final SettleAccount account;
	/**
	 * A caller-owned list that is only appended to. This class never clears it, so rows from an
	 * earlier call stay in it.
	 */
	final List items;

	SettleAccountDetailListCallback(SettleAccount account,List items) {
		this.account = account;
		this.items = items;
	}

	@Override
	public void onResult(String result) {
		if (result == null) {
			account.loadingDialog.show(account, "网速太慢，请求不到哦~");
		} else {
			System.out.println(result);
			try {
				final JSONObject json = new JSONObject(result);
				final JSONArray data =  json.getJSONArray("data");
				System.out.println(json);
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = (JSONObject) data.opt(i);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("daytime", item.getString("daytime"));
					System.out.println(item.getString("daytime"));
					map.put("clear_price", item.getString("clear_price"));
					System.out.println(item.getString("clear_price"));
					// A record without clear_ftime throws, which aborts the whole list, not just
					// this entry.
					map.put("clear_ftime", item.getString("clear_ftime"));
					System.out.println(item.getString("clear_ftime"));
					items.add(map);
				}
				// Code 2 selects the settled list in the handler. Any exception above shows an
				// error instead, and nothing is posted.
				account.postMessage(2, items);
			} catch (Exception e) {
				e.printStackTrace();
				account.loadingDialog.show(account, "数据有误，请稍后再试~");
			}
		}
	}
}
