/*
 * Lists PhoneRecordEntity entries as phone_record_item rows with a year, an optional record time
 * and an animated image. The selected row comes from the static selectPosition, set through
 * setSelectPosition. The instance flag playing decides, on each bind of that row, whether its
 * animation starts or stops. Callers set the position and then refresh the list view so that
 * getView runs again.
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

public class RecordAdapter extends BaseAdapter
{
	private Context context;
	private List<PhoneRecordEntity> records;
	/**
	 * Static, so every RecordAdapter instance shares one selected row; -1 matches no position.
	 */
	public static int selectPosition = -1;
	private boolean playing = false;
	
	RecordHolder holder = null;
	
	public RecordAdapter(Context context)
	{
		this.context = context;
	}
	
	public RecordAdapter(Context context,List<PhoneRecordEntity> records)
	{
		this.context = context;
		this.records = records;
	}
	
	public void setSelectPosition(int position){
		RecordAdapter.selectPosition = position;
		Log.d("zz", "selectPosition"+RecordAdapter.selectPosition);
		Log.d("zz", "position"+position);
	}
	
	public void setRecords(List<PhoneRecordEntity> records) {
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
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		if(convertView == null)
		{
			holder = new RecordHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_record_item,null);
			holder.yearView = (TextView) convertView.findViewById(R.id.phone_record_year);
			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_phone_record);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_phone_record_time);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RecordHolder) convertView.getTag();
		}
		// Requires the background of im_phone_record to be an AnimationDrawable, or the cast
		// throws.
		AnimationDrawable anim = (AnimationDrawable) convertView.findViewById(R.id.im_phone_record).getBackground();
		holder.yearView.setText(records.get(position).getYear());
		// With a null record time the text is not set, so the view keeps what it last showed.
		if(records.get(position).getRecordTime() != null)
			holder.timeView.setText(records.get(position).getRecordTime());
		
		// Each bind of the selected row flips playing: the first bind starts the animation with
		// the record_back_true background, and the next bind stops it.
		if(selectPosition == position){
			if(!playing){
				playing = true;
				anim.start();
				holder.containerLayout.setBackgroundResource(R.drawable.record_back_true);
			}else{
				playing = false;
				anim.stop();
				holder.containerLayout.setBackgroundResource(R.drawable.record_back_false);
			}
		}else{
			if(playing){			
			}
			// Other rows always stop and reset, which clears a running animation carried in by a
			// recycled view.
			anim.stop();
			holder.containerLayout.setBackgroundResource(R.drawable.record_back_false);
		}
		return convertView;
	}
	
	private class RecordHolder
	{
		TextView yearView;
		ImageView imageView;
		LinearLayout containerLayout;
		TextView timeView;
	}
}
