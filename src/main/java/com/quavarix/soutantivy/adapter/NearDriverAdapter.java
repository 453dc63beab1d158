/*
 * Lists nearby drivers from string maps, showing each driver's name and distance in km. Rows are
 * recycled through a holder stored in the view tag.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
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

public class NearDriverAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();

	/**
	 * records must not be null, since its size is logged here and read again by getCount.
	 */
	public NearDriverAdapter(FragmentActivity context,List<HashMap<String, String>> records) {
		this.context = context;
		this.records = records;
		Log.i("zxj", "driveradapter---"+records.size());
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

		// Obtained from the context on every bind instead of once in the constructor.
		inflater = LayoutInflater.from(context);
		NearDriverViewHolder holder = null;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.near_driver_item, null);
			holder = new NearDriverViewHolder();
			holder.driverNameView = (TextView) contentView
					.findViewById(R.id.tv_driver_name);
			holder.distanceView = (TextView) contentView
					.findViewById(R.id.tv_driver_km);
			contentView.setTag(holder);
		} else {
			holder = (NearDriverViewHolder) contentView.getTag();
		}
		holder.driverNameView.setText(records.get(position).get("name"));
		// A distance of exactly "0" shows as 0.01km; other values get the km suffix appended as
		// they are, so a missing key shows "nullkm".
		if ("0".equals(records.get(position).get("apartkm"))) {
			holder.distanceView
					.setText("0.01km");
		} else {
			holder.distanceView
					.setText(records.get(position).get("apartkm") + "km");
		}

		return contentView;
	}

	class NearDriverViewHolder {
		private TextView driverNameView;
		private TextView distanceView;
	}

}
