/*
 * Lists friend-bonus records, each a string map, as rows showing two masked mobile numbers and the
 * amount won. setRecords swaps the whole list and triggers a redraw. Rows are recycled through a
 * holder that is cleared before reuse.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendBonusAdapter extends BaseAdapter {

	private Context context;
	private List<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();

	public FriendBonusAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int positon) {
		// Returns the position itself, not the record map.
		return positon;
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(int positon, View contentView, ViewGroup parent) {

		FriendBonusViewHolder holder = null;
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(
					R.layout.friend_bonus_item, null);
			holder = new FriendBonusViewHolder();
			holder.firstPhoneView = (TextView) contentView
					.findViewById(R.id.tv_phone1);
			holder.secondPhoneView = (TextView) contentView
					.findViewById(R.id.tv_phone2);
			holder.moneyView = (TextView) contentView
					.findViewById(R.id.tv_money);
			contentView.setTag(holder);
		} else {
			holder = (FriendBonusViewHolder) contentView.getTag();
			// Clearing first matters because the phone fields are only set when their value is not
			// the text "null", so without it a recycled row would keep the previous row's numbers.
			resetHolder(holder);
		}
		String bPhone=records.get(positon).get("y_mobile");
		String aPhone=records.get(positon).get("mobile");
		Log.i("zxj", "y_mobile----"+bPhone);
		// The comparison is with the four-letter text "null", not Java null. The mask keeps the
		// first three characters and everything from index 7, so "abcdefghijk" becomes
		// "abc****hijk".
		if(!"null".equals(bPhone)){
			holder.firstPhoneView.setText(bPhone.substring(0, 3)+"****"+bPhone.subSequence(7, bPhone.length()));
		}
		if(!"null".equals(aPhone)){
			holder.secondPhoneView.setText(aPhone.substring(0, 3)+"****"+aPhone.subSequence(7, aPhone.length()));
		}
		holder.moneyView.setText("已赢取"
				+ (String) records.get(positon).get("money") + "元");
		return contentView;
	}

	private void resetHolder(FriendBonusViewHolder holder) {
		holder.firstPhoneView.setText(null);
		holder.secondPhoneView.setText(null);
		holder.moneyView.setText(null);
	}

	public void setRecords(List<HashMap<String, String>> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	class FriendBonusViewHolder {
		TextView firstPhoneView;
		TextView secondPhoneView;
		TextView moneyView;
	}

}
