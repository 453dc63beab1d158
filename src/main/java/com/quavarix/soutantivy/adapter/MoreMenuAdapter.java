/*
 * Shows a list of menu labels, one TextView per row, recycling rows through a holder stored in the
 * view tag; a null list gives an empty menu.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The empty list is replaced by the constructor argument, which may be null; getCount and
	 * getItem check for that.
	 */
	List<String> items = new ArrayList<String>();

	public MoreMenuAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreMenuViewHolder holder = null;
		if (convertView == null) {
			holder = new MoreMenuViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_more_item, null);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.more_item_text);

			convertView.setTag(holder);
		} else {
			holder = (MoreMenuViewHolder) convertView.getTag();
		}
		holder.labelView.setText(items.get(position));
		// The clickable background selector is applied on every bind, recycled rows included, so
		// each row shows press feedback.
		convertView.setBackgroundResource(R.drawable.all_click_background_celector);
		return convertView;
	}

	class MoreMenuViewHolder {
		TextView labelView;
		ImageView iconView;
	}

}
