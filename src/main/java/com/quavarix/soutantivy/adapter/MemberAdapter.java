/*
 * Each row is a map from the server reply. For example, "month" 3 and "money" 30 show as "3个月" and
 * "30元", and create_time shows as given.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;

import java.util.HashMap;

/** The membership records: months bought, money and time. */
public class MemberAdapter extends TextRowsAdapter<HashMap<String, String>> {
	public MemberAdapter(Context context) {
		super(context, null);
	}

	@Override
	String[] texts(HashMap<String, String> item) {
		return new String[] {item.get("month") + "个月", item.get("money") + "元", item.get("create_time")};
	}
}
