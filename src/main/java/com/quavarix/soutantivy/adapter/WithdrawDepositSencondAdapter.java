/*
 * Shows a list of WithdrawRecord objects, with one withdrawdepositsecond_item row per record
 * holding its title, time, status and number. The list is fixed when the adapter is built and must
 * not be null, since getCount calls size() on it. Views are found once per inflated row and kept
 * as the row's tag for reuse.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.WithdrawRecord;

import java.util.List;

public class WithdrawDepositSencondAdapter extends BaseAdapter {
	private List<WithdrawRecord> list;
	private Context context;

	public WithdrawDepositSencondAdapter(Context context,
			List<WithdrawRecord> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Unlike a field, this local holder can't leak between calls; it is filled either from a
		// new inflation or from the recycled view's tag.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.withdrawdepositsecond_item, null);

			holder = new ViewHolder();

			holder.withdrawdepositsecond_tv = (TextView) convertView
					.findViewById(R.id.withdrawdepositsecond_tv);
			holder.withdrawdepositsecond_time = (TextView) convertView
					.findViewById(R.id.withdrawdepositsecond_time);
			holder.withdrawdepositsecond_status = (TextView) convertView
					.findViewById(R.id.withdrawdepositsecond_status);
			holder.withdrawdepositsecond_number = (TextView) convertView
					.findViewById(R.id.withdrawdepositsecond_number);

			// Later binds of this view fetch the holder from the tag instead of repeating the four
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All four texts are set on every bind, so a recycled row keeps none of the previous
		// record's values.
		holder.withdrawdepositsecond_tv.setText(list.get(position)
				.getTitle());
		holder.withdrawdepositsecond_time
				.setText(list.get(position).getTime());
		holder.withdrawdepositsecond_status.setText(list.get(position)
				.getStatus());
		holder.withdrawdepositsecond_number.setText(list.get(position)
				.getNumber());

		return convertView;
	}

	private class ViewHolder {
		TextView withdrawdepositsecond_tv, withdrawdepositsecond_time,
				withdrawdepositsecond_status, withdrawdepositsecond_number;
	}
}
