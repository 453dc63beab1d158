/*
 * Binds a list of string maps, one per buying request, to rows of the list_buying layout, showing
 * address, plain or masked name, time, distance, project and remark. Rows are recycled through a
 * ViewHolder stored as the view tag. On each bind, new click listeners carrying the row position
 * are attached to the grab, voice and nearby views. They forward to the OnItemActionListener from
 * setActionListener, which must be set before any of those views is clicked.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.LinkedHashMap;
import java.util.List;

public class BuyingListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Reassigned on every getView call to the holder of the row being bound, so it only has
	 * meaning inside that call.
	 */
	ViewHolder holder = null;
	private List<LinkedHashMap<String, String>> items;
	/**
	 * Read directly by the three click listener classes in this package, and null until
	 * setActionListener is called.
	 */
	OnItemActionListener listener;

	public BuyingListAdapter(List<LinkedHashMap<String, String>> list,
			Context context) {
		this.items = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public void setActionListener(OnItemActionListener listener){
		this.listener = listener;
	}

	public final class ViewHolder {
		public TextView addressView;
		public TextView projectView;
		public TextView nameView;
		public TextView grabView;
		public TextView voiceView;
		public TextView timeView;
		public TextView phoneView;
		public TextView remindView;
		public LinearLayout voiceLayout;
		public TextView nearPlayerView;
		public TextView kmView;
		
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
		return items == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// On a row's first use, the layout is inflated and each child is looked up once; recycled
		// views reuse the holder kept in their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.list_buying, null);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tvCustomerAddress_site);
			holder.projectView = (TextView) convertView
					.findViewById(R.id.tvCustomerProject);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_customer_name);
			holder.grabView = (TextView) convertView
					.findViewById(R.id.tvCustomerToGrab);
			holder.voiceView = (TextView) convertView
					.findViewById(R.id.tvCustomerVoice);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tvScareTime);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.tvScarePhone);
			holder.voiceLayout=(LinearLayout) convertView.findViewById(R.id.llCustomerVoice);
			holder.nearPlayerView=(TextView)convertView.findViewById(R.id.tvScare_near_player);
			holder.kmView=(TextView)convertView.findViewById(R.id.tvScarekm);
			holder.remindView=(TextView)convertView.findViewById(R.id.tv_remind);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.addressView.setText(items.get(position)
				.get("b_customer_address"));
		String s=items.get(position).get("b_customer_name");
		String phone=items.get(position).get("b_mobile");
		Log.i("zxj", "昵称:"+s+"电话："+phone);
		// When the name equals the mobile number, the number is masked: characters 3 to 6 become
		// four asterisks, so an 11-character "abcdefghijk" shows as "abc****hijk".
		if(s.equals(phone)){
			
			holder.nameView.setText(phone.substring(0,3)+"****"+phone.subSequence(7, phone.length()));
		}else{
			holder.nameView.setText(items.get(position).get("b_customer_name"));
		}
		holder.timeView.setText(items.get(position).get("b_stime"));
		holder.phoneView.setText(items.get(position).get("sex"));
		// A distance of exactly "0m" is shown as 0.01 km; any other value is placed between the
		// same prefix and the km suffix as is.
		if(items.get(position).get("b_customer_distance").equals("0m")){
			holder.kmView.setText("距您"+"0.01"+"公里");
		}else{
			holder.kmView.setText("距您"+items.get(position).get("b_customer_distance")+"公里");
		}
		// An empty or null project hides the view with INVISIBLE, which keeps its space in the
		// row.
		if (TextUtils.isEmpty(items.get(position).get("b_customer_project"))) {
			holder.projectView.setVisibility(View.INVISIBLE);
		} else {
			holder.projectView.setVisibility(View.VISIBLE);
			holder.projectView.setText(items.get(position)
					.get("b_customer_project"));
		}
		String remark=items.get(position).get("remark");
		// An empty remark shows a "none" placeholder inside the brackets.
		if(remark.equals("")){
			holder.remindView.setText("(备注:无)");
		}else{
			holder.remindView.setText("(备注:"+items.get(position).get("remark")+")");
		}
		
		// New listeners are created on every bind, so a recycled row reports the position it shows
		// now, not the one it was inflated for.
		holder.grabView.setOnClickListener(new GrabClickListener(this,position));
		holder.voiceLayout.setOnClickListener(new VoiceClickListener(this,position));
		holder.nearPlayerView.setOnClickListener(new NearPlayerClickListener(this,position));
		
		return convertView;
	}
	
	/**
	 * Callbacks for the three clickable parts of a row, each given the adapter position of that
	 * row.
	 */
	public interface OnItemActionListener{
		void onGrabClicked(int position);
		void onVoiceClicked(int position);
		void onNearPlayerClicked(int position);
	}
	
}
