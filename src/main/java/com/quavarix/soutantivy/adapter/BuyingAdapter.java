/*
 * Shows a list of orders, each a LinkedHashMap of string fields keyed by names such as
 * b_customer_address and b_stime, in rows of the list_buying layout. getCount, getItem and
 * getItemId treat a null list as empty. getView recycles rows through a Holder kept in the view
 * tag and writes the fields into its TextViews, formatting the customer name and distance. It also
 * wires three controls per row to the buyingOrderClickListener given to setOnClickListener,
 * passing back the row position so the owner can look up the order.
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

public class BuyingAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context context;
	private List<LinkedHashMap<String, String>> buyingData;
	Holder holder = null;
	private buyingOrderClickListener listener;
	
	/**
	 * Each callback receives the adapter position of the row whose control was tapped:
	 * tvCustomerToGrab, llCustomerVoice or tvScare_near_player respectively.
	 */
	public interface buyingOrderClickListener{
		void toGrabClick(int position );
		void toPlayMsg(int position);
		void showNearDriver(int position);
	}
	
	public BuyingAdapter(List<LinkedHashMap<String, String>> buyingData,
			Context context) {
		this.buyingData = buyingData;
		this.layoutInflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	/**
	 * The row click handlers call this listener without a null check, so it should be set before
	 * any row can be tapped.
	 */
	public void setOnClickListener(buyingOrderClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return buyingData == null?0:buyingData.size();
	}

	@Override
	public Object getItem(int position) {
		return buyingData == null ? null : buyingData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return buyingData == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row gets its views looked up once and stored in a Holder tag; a recycled row
		// reuses that Holder, so every field below must be reassigned for the new position.
		if (convertView == null) {
			holder = new Holder();
			convertView =layoutInflater.inflate(R.layout.list_buying, null);
			
			holder.tvCustomerAddress = (TextView) convertView
					.findViewById(R.id.tvCustomerAddress_site);
			holder.tvCustomerProject = (TextView) convertView
					.findViewById(R.id.tvCustomerProject);
			holder.tvCustomerName = (TextView) convertView
					.findViewById(R.id.tv_customer_name);
			holder.tvCustomerToGrab = (TextView) convertView
					.findViewById(R.id.tvCustomerToGrab);
			holder.tvCustomerVoice = (TextView) convertView
					.findViewById(R.id.tvCustomerVoice);
			holder.tvScareTime = (TextView) convertView
					.findViewById(R.id.tvScareTime);
			holder.tvScarePhone = (TextView) convertView
					.findViewById(R.id.tvScarePhone);
			holder.llCustomerVoice = (LinearLayout) convertView
					.findViewById(R.id.llCustomerVoice);
			holder.tvScare_near_player = (TextView) convertView
					.findViewById(R.id.tvScare_near_player);
			holder.tvScarekm = (TextView) convertView
					.findViewById(R.id.tvScarekm);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		holder.tvCustomerAddress.setText(buyingData.get(position).get("b_customer_address"));

		
		String nickname = buyingData.get(position).get("b_customer_name");
		String mobile = buyingData.get(position).get("b_mobile");
		Log.i("zxj", "昵称:"+nickname+"电话："+mobile);
		// When the name equals the mobile number, the number is masked: indexes 0 to 2 stay, four
		// asterisks follow, then everything from index 7 on. An 11-character number therefore
		// shows its first three and last four characters.
		if (nickname.equals(mobile)) {
			
			holder.tvCustomerName.setText(mobile.substring(0, 3) + "****" + mobile.subSequence(7, mobile.length()));
		} else {
			holder.tvCustomerName.setText(nickname);
		}
		
		
		
		holder.tvScareTime.setText(buyingData.get(position).get("b_stime"));
		holder.tvScarePhone.setText(buyingData.get(position).get("sex"));
		
		// A distance of exactly "0m" is shown as 0.01, and any other value is inserted between the
		// "distance from you" prefix and the kilometre unit as given.
		if(buyingData.get(position).get("b_customer_distance").equals("0m")){
			holder.tvScarekm.setText("距您"+"0.01"+"公里");
		}else{
			holder.tvScarekm.setText("距您"+buyingData.get(position).get("b_customer_distance")+"公里");
		}
		
		if (TextUtils.isEmpty(buyingData.get(position).get("b_customer_project"))) {
			// INVISIBLE rather than GONE keeps the project field's space, so rows keep the same
			// layout whether or not a project is set.
			holder.tvCustomerProject.setVisibility(View.INVISIBLE);
		} else {
			holder.tvCustomerProject.setVisibility(View.VISIBLE);
			holder.tvCustomerProject.setText(buyingData.get(position)
					.get("b_customer_project"));
		}

		// Listeners are set on every bind, replacing those left from the row's previous use, so
		// each handler reports the position this view currently shows.
		holder.tvCustomerToGrab.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				listener.toGrabClick(position);
				
			}
		});

		holder.llCustomerVoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					listener.toPlayMsg(position);
			}
		});

		holder.tvScare_near_player.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					listener.showNearDriver(position);
				 
			}
		});
		return convertView;
	}

	public final class Holder {
		public	TextView tvCustomerAddress;
		public	TextView tvCustomerProject;
		public	TextView tvCustomerName;
		public	TextView  tvCustomerToGrab;
		public	TextView  tvCustomerVoice;
		public	LinearLayout llCustomerVoice;
		public  TextView tvScareTime;
		public  TextView tvScarePhone;
		public  TextView tvScare_near_player;
		public  TextView tvScarekm;
	}

}
