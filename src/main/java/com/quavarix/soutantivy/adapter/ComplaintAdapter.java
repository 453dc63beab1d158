/*
 * Shows ComplaintBean texts as a single-choice list, drawing a checked or unchecked icon on each
 * row depending on whether its position equals selectedPosition. Row views are recycled through a
 * holder kept in the view tag.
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
import com.quavarix.soutantivy.model2.ComplaintBean;

import java.util.List;

public class ComplaintAdapter extends BaseAdapter {

	private Context context;
	List<ComplaintBean> complaints;
	/**
	 * -1 means no row is selected, because no list position ever equals it.
	 */
	private int selectedPosition = -1;

	public ComplaintAdapter(Context context, List<ComplaintBean> complaints) {
		this.context = context;
		this.complaints = complaints;
	}

	/**
	 * Only stores the index; the caller must call notifyDataSetChanged for the icons to redraw.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return complaints == null ? 0 : complaints.size();
	}

	@Override
	public Object getItem(int position) {
		return complaints == null ? null : complaints.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ComplaintViewHolder holder = null;
		if (convertView == null) {
			holder = new ComplaintViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_compaint_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.complanit_item_textview);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.complanit_item_imageview);
			convertView.setTag(holder);
		} else {
			holder = (ComplaintViewHolder) convertView.getTag();
		}
		ComplaintBean complaint = complaints.get(position);

		holder.titleView.setText(complaint.getText());

		// The icon is set in both branches on every bind, so a recycled row never keeps the
		// previous row's selected state.
		if (selectedPosition == position) {
			holder.iconView.setBackgroundResource(R.drawable.complanittrue);
		} else {
			holder.iconView.setBackgroundResource(R.drawable.complanit_false);
		}
		return convertView;
	}

	class ComplaintViewHolder {
		TextView titleView;
		ImageView iconView;
	}

}
