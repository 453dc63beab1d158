/*
 * Binds a list of order records to list_order rows, where each record is a LinkedHashMap of string
 * fields keyed by names such as o_ctime, o_status and o_score. getView fills the row's texts and
 * rating, then picks colors and which of the call, rating and arrow views show from the o_status
 * text. It also attaches seven small click handlers that carry the row position. Those handlers
 * call back into the OrderActionListener given to setOnOrderActionListener, which must be set
 * before any row is tapped because every handler dereferences it.
 */
package com.quavarix.soutantivy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.UserInfoPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

	private Context context;

	private List<Integer> selectedPositions;

	private int selectedPosition = -1;

	private int mode = 0;

	private LayoutInflater inflater;

	/**
	 * Holds whichever row getView bound last; it is reassigned on every call, so it is not a
	 * per-row value.
	 */
	OrderViewHolder holder;

	private UserInfoPrefs settings;

	private String selectedKey;

	/**
	 * Package-private so the click handler classes in this package can reach the callback and the
	 * order data directly.
	 */
	OrderActionListener listener;

	List<LinkedHashMap<String, String>> orders;

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public OrderAdapter(
			List<LinkedHashMap<String, String>> listOrder,
			Context context) {
		this.context = context;

		inflater = LayoutInflater.from(this.context);

		this.orders = listOrder;

		selectedPositions = new ArrayList<Integer>();

		this.settings = UserInfoPrefs.getInstance(context);

	}

	public void setOnOrderActionListener(OrderActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {

		// A null list reports zero rows, so the ListView draws nothing rather than failing.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders == null ? null : orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return orders == null ? 0 : position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Only a fresh row inflates list_order and looks up its views; a recycled row reuses the
		// holder saved in its tag.
		if (convertView == null) {

			holder = new OrderViewHolder();
			// Inflating without a parent means the root's layout width and height attributes are
			// not applied as list layout params; the SuppressLint annotation silences that lint
			// warning.
			convertView = inflater.inflate(R.layout.list_order, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvOrderTime);
			holder.statusView = (TextView) convertView.findViewById(R.id.tvOrderStauts);
			holder.addressView = (TextView) convertView.findViewById(R.id.tvOrderAddress);
			holder.projectView = (TextView) convertView.findViewById(R.id.tvOrderProject);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratOrderEvaluate);
			holder.voiceView = (TextView) convertView.findViewById(R.id.tvOrderVoice);
			holder.voiceLayout = (LinearLayout) convertView.findViewById(R.id.llOrderVoice);

			holder.detailsLayout = (LinearLayout) convertView.findViewById(R.id.llOrderDetails);
			holder.callPhoneView = (ImageView) convertView.findViewById(R.id.ivOrderCallPhone);

			holder.rightView = (ImageView) convertView.findViewById(R.id.ivOrderRight);

			holder.playRecordView = (ImageView) convertView.findViewById(R.id.ivOrderPlayRecord);

			holder.addressLayout = (LinearLayout) convertView.findViewById(R.id.llOrderAddress);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		holder.timeView.setText(orders.get(position).get("o_ctime"));
		holder.statusView.setText(orders.get(position).get("o_status"));
		holder.addressView.setText(orders.get(position).get("o_address"));
		holder.projectView.setText(orders.get(position).get("o_voiceret"));
		// o_score must be an integer string: Integer.valueOf throws NumberFormatException on null
		// or on text such as "4.5".
		holder.ratingBar.setRating(Integer.valueOf(orders.get(position).get("o_score")));

		// An empty o_voiceret hides the project text with INVISIBLE rather than GONE, so the
		// layout keeps that view's space.
		if (TextUtils.isEmpty(orders.get(position).get("o_voiceret")))
			holder.projectView.setVisibility(View.INVISIBLE);
		else {
			holder.projectView.setVisibility(View.VISIBLE);
			holder.projectView.setText(orders.get(position).get("o_voiceret"));
		}


		// o_status must be non-null here because equals is called on it. "已完成" is the only case
		// that shows the rating bar and right arrow and hides the call icon. The other four
		// statuses listed do the opposite and differ only in the status text color.
		if (orders.get(position).get("o_status").equals("已完成")) {
			holder.statusView.setTextColor(Color.parseColor("#969696"));
			holder.timeView.setTextColor(Color.parseColor("#323232"));
			holder.callPhoneView.setVisibility(View.GONE);
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.rightView.setVisibility(View.VISIBLE);

		} else if (orders.get(position).get("o_status").equals("服务中")) {
			holder.statusView.setTextColor(Color.parseColor("#FF6E1F"));
			holder.timeView.setTextColor(Color.parseColor("#323232"));
			holder.callPhoneView.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.GONE);
			holder.rightView.setVisibility(View.GONE);

		} else if (orders.get(position).get("o_status").equals("用户取消")) {
			holder.statusView.setTextColor(Color.parseColor("#969696"));
			holder.timeView.setTextColor(Color.parseColor("#323232"));
			holder.callPhoneView.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.GONE);
			holder.rightView.setVisibility(View.GONE);

		} else if (orders.get(position).get("o_status").equals("已取消")) {
			holder.statusView.setTextColor(Color.parseColor("#969696"));
			holder.timeView.setTextColor(Color.parseColor("#323232"));
			holder.callPhoneView.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.GONE);
			holder.rightView.setVisibility(View.GONE);

		} else if (orders.get(position).get("o_status").equals("未付款")) {
			holder.statusView.setTextColor(Color.parseColor("#FF6E1F"));
			holder.timeView.setTextColor(Color.parseColor("#323232"));
			holder.callPhoneView.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.GONE);
			holder.rightView.setVisibility(View.GONE);

		}

		
			// New handlers are created on every bind so that a recycled row's clicks report its
			// current position, not the one it showed before.
			holder.addressLayout.setOnClickListener(new AddressClickListener(this, position));

			holder.rightView.setOnClickListener(new RightArrowClickListener(this, position));

			// The details layout reaches onVoice through CancelClickListener, which ignores taps
			// while o_status is empty.
			holder.detailsLayout.setOnClickListener(new CancelClickListener(this, position));

			// The view-to-callback mapping follows the handler classes, not their names: the call
			// icon fires onCancel, the voice layout fires onCallPhone, and the play-record icon
			// fires onDetails.
			holder.callPhoneView.setOnClickListener(new CallPhoneClickListener(this, position));

			holder.voiceLayout.setOnClickListener(new VoiceClickListener2(this, position));

			holder.playRecordView.setOnClickListener(new PlayRecordClickListener(this, position));

			holder.addressView.setOnClickListener(new PositionClickListener(this, position));
		
		return convertView;
	}

	/**
	 * Empties selectedPositions without calling notifyDataSetChanged.
	 */
	public void clearSelection() {

		selectedPositions.clear();

	}

	/**
	 * Each callback receives the adapter position of the tapped row, which indexes orders.
	 */
	public interface OrderActionListener {

		/**
		 * 取消
		 * 
		 * @param position 点击项的位置
		 */
		public void onCancel(int position);

		/**
		 * 语音点评
		 *
		 * @param position 点击项的位置
		 */
		public void onVoice(int position);

		/**
		 * 拨号
		 * 
		 * @param position 点击项的位置
		 */
		public void onCallPhone(int position);

		/**
		 * 播放录音
		 *
		 * @param position 点击项的位置
		 */
		public void onPlayRecord(int position);

		/**
		 * 查看详细
		 * 
		 * @param position 点击项的位置
		 */
		public void onDetails(int position);

		/**
		 * 选择地址
		 * 
		 * @param position 点击项的位置
		 */
		public void onItemClick(int position);
	}

	/**
	 * Cached view references for one inflated row, stored as that row's tag.
	 */
	public final class OrderViewHolder {
		public LinearLayout detailsLayout;
		public ImageView callPhoneView;
		public TextView timeView;
		public TextView statusView;
		public TextView addressView;
		public TextView projectView;
		public RatingBar ratingBar;
		public TextView voiceView;
		public ImageView playRecordView;
		public LinearLayout voiceLayout;
		public ImageView rightView;
		private LinearLayout addressLayout;

	}
}
