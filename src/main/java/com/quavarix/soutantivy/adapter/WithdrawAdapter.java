/*
 * Shows WithdrawRecord entries as withdrawdepositsecond_item rows with title, time, status and
 * number text. The list passed in is kept by reference and must not be null, since getCount reads
 * it without a check. Changes to the list appear after the list view is refreshed.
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

public class WithdrawAdapter extends BaseAdapter
{
	private Context context;
	private List<WithdrawRecord> records;

	public WithdrawAdapter(Context context, List<WithdrawRecord> records)
	{
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount()
	{
		return records.size();
	}

	@Override
	public Object getItem(int position)
	{
		return records.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the row position, so ids do not follow an entry when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		WithdrawHolder holder = null;
		// A new row inflates the layout and stores its four text views in a holder tag, so
		// recycled rows skip the lookups.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.withdrawdepositsecond_item, null);
			holder = new WithdrawHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_status);
			holder.numberView = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_number);
			convertView.setTag(holder);
		}
		else
		{
			holder = (WithdrawHolder) convertView.getTag();
		}
		holder.titleView.setText(records.get(position).getTitle());
		holder.timeView.setText(records.get(position).getTime());
		holder.statusView.setText(records.get(position).getStatus());
		holder.numberView.setText(records.get(position).getNumber());
		return convertView;
	}

	private class WithdrawHolder
	{
		TextView titleView;
		TextView timeView;
		TextView statusView;
		TextView numberView;
	}

}
