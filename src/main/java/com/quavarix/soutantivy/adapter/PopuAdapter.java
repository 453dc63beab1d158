/*
 * Turns a list of PhoneRecordEntity into phone_record_item rows, each showing a year and an
 * optional recording time, and marks the row whose index equals the static selectPosition. A
 * caller sets the selection with selectPosition(int), and the next getView for that row applies
 * it. Each time the selected row is bound, flag flips between starting its animation with the
 * record_back_true background and stopping it with record_back_false. Every other row is stopped
 * and reset. A list must be supplied, through the two-argument constructor or setList, before
 * getCount runs, because getCount calls list.size().
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;

import java.util.List;

public class PopuAdapter extends BaseAdapter {
	private Context context;
	private List<PhoneRecordEntity> list;
	/**
	 * One flag for the whole adapter, not one per row; it flips on every bind of the selected row,
	 * and true means the animation was last started.
	 */
	private boolean flag = false;
	/**
	 * Static, so every PopuAdapter shares one selection; -1 matches no position, so no row starts
	 * marked.
	 */
	public static int selectPosition = -1;

	public PopuAdapter(Context context) {
		this.context = context;
	}

	public PopuAdapter(Context context, List<PhoneRecordEntity> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Only stores the index and logs it; nothing is redrawn until getView runs again for the
	 * affected rows.
	 */
	public void selectPosition(int position){
		selectPosition = position;
		Log.d("zz","selectPosition"+selectPosition);
		Log.d("zz","position"+position);
	}
	/**
	 * 更新数据
     */
	public void setList(List<PhoneRecordEntity> list_data) {
		// Swaps the reference only; the caller must ask the list view to refresh to see the new
		// data.
		this.list = list_data;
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
		return position;
	}
    /**
     * A single field reused by all getView calls and overwritten on each one.
     */
    ViewHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_record_item, null);

			holder.phone_record_year = (TextView) convertView.findViewById(R.id.phone_record_year);
			holder.ll_phone_record = (LinearLayout) convertView.findViewById(R.id.ll_phone_record);
			holder.tv_phone_record_time = (TextView) convertView.findViewById(R.id.tv_phone_record_time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Looked up on every call rather than kept in the holder; the cast needs the view's
		// background to be an AnimationDrawable.
		View im_phone_record = convertView.findViewById(R.id.im_phone_record);
		AnimationDrawable animationDrawable=(AnimationDrawable)im_phone_record.getBackground();

		holder.phone_record_year.setText(list.get(position).getYear());
		/** 录音时间 **/
		if(null!=list.get(position).getRecordTime()){
			holder.tv_phone_record_time.setText(list.get(position).getRecordTime());
		}

		/** 判断选中的条目 **/
		if (selectPosition == position) {
			// Example: with selectPosition 2, the first bind of row 2 starts the animation, the
			// next bind of row 2 stops it, and the one after starts it again.
			if (!flag) {
				flag = true;
				animationDrawable.start();
				/** 动态改变背景和颜色 **/
				holder.ll_phone_record.setBackgroundResource(R.drawable.record_back_true);
			} else {
				flag = false;
				animationDrawable.stop();
				holder.ll_phone_record.setBackgroundResource(R.drawable.record_back_false);
			}

		} else {
			// Stopping here keeps a recycled view from carrying another row's running animation or
			// highlight.
			animationDrawable.stop();
			holder.ll_phone_record.setBackgroundResource(R.drawable.record_back_false);

		}


		return convertView;
	}


	private class ViewHolder {
		TextView phone_record_year, tv_phone_record_time;
		LinearLayout ll_phone_record;
		ImageView im_phone_record;
	}

}
