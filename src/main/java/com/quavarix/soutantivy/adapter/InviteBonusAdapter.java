/*
 * Lists invite-bonus records, each a string map with "mobile" and "money" keys, as rows with a
 * masked phone number and the amount won. setRecords replaces the list and notifies the view; rows
 * are recycled through a holder in the view tag.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteBonusAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Starts as an empty list, so getCount works before setRecords is first called.
	 */
	private List<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();

	public InviteBonusAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		InviteBonusViewHolder holder = null;
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(
					R.layout.invite_bonus_item, null);
			holder = new InviteBonusViewHolder();
			holder.phoneView = (TextView) contentView
					.findViewById(R.id.tv_phone);
			holder.moneyView = (TextView) contentView
					.findViewById(R.id.tv_money);
			contentView.setTag(holder);
		} else {
			holder = (InviteBonusViewHolder) contentView.getTag();
		}
		String phone=records.get(position).get("mobile");
		// Both fields are overwritten on every bind, so recycled rows need no reset. The mask
		// needs at least 7 characters: "abcdefghijk" shows as "abc****hijk".
		holder.phoneView.setText(phone.substring(0, 3)+"****"+phone.subSequence(7, phone.length()));
		holder.moneyView.setText("已赢取"
				+ (String) records.get(position).get("money") + "元");
		return contentView;
	}

	public void setRecords(List<HashMap<String, String>> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	class InviteBonusViewHolder {
		TextView phoneView;
		TextView moneyView;
	}
}
