/*
 * Builds the settlement lists from data posted through the activity. Message 1 carries daily maps
 * and fills normalList through a BillAdapter. Message 2 carries settled maps and fills achieveList
 * through an AchieveAdapter. Each map becomes an ItemEntity whose subtitle is daytime and whose
 * code is clear_price; for message 2, its detail is clear_ftime. Any other message code is
 * ignored.
 */
package com.quavarix.soutantivy;

import android.os.Handler;
import android.os.Message;

import com.quavarix.soutantivy.adapter.AchieveAdapter;
import com.quavarix.soutantivy.adapter.BillAdapter;
import com.quavarix.soutantivy.model2.ItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SettleAccountHandler extends
		Handler {
	final SettleAccount activity;

	SettleAccountHandler(SettleAccount activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {// 将获取到的列表显示出来
		List<Map<String, Object>> list = null;
		List<ItemEntity> data_list = null;
		switch (msg.what) {
		case 1:
			// msg.obj must be a List of maps with daytime and clear_price keys. A missing key
			// makes toString throw a NullPointerException.
			list = (List<Map<String, Object>>) msg.obj;
			data_list = new ArrayList<ItemEntity>();
			for (int i = 0; i < list.size(); i++) {
				ItemEntity item = new ItemEntity();
				Map<String, Object> m = list.get(i);
				String daytime = null;
				daytime = m.get("daytime").toString();
				String clear_price = null;
				clear_price = m.get("clear_price").toString();
				item.setSubtitle(daytime);
				item.setCode(clear_price);
				data_list.add(item);
			}
			BillAdapter billAdapter = new BillAdapter(
                    activity, data_list);
            // A new adapter replaces the previous one each time, so the list shows only this
            // message's items.
            activity.normalList.setAdapter(billAdapter);
			break;
		case 2:
			list = (List<Map<String, Object>>) msg.obj;
			data_list = new ArrayList<ItemEntity>();
			for (int i = 0; i < list.size(); i++) {
				ItemEntity item = new ItemEntity();
				Map<String, Object> m = list.get(i);
				String daytime = null;
				daytime = m.get("daytime").toString();
				String clear_price = null;
				clear_price = m.get("clear_price").toString();
				String clear_ftime = null;
				// Only message 2 carries clear_ftime, which becomes the entity's detail.
				clear_ftime = m.get("clear_ftime").toString();
				item.setSubtitle(daytime);
				item.setCode(clear_price);
				item.setDetail(clear_ftime);
				data_list.add(item);
			}
			AchieveAdapter achieveAdapter = new AchieveAdapter(
                    activity, data_list);
            activity.achieveList.setAdapter(achieveAdapter);
			break;
		default:
			break;
		}
	};

}
