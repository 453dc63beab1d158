/*
 * Shows business records in business_middle_item rows; each record is a LinkedHashMap of string
 * fields under keys prefixed b_. getView fills eight text views straight from the map and masks a
 * nickname that isPhoneNumber accepts. It also starts an avatar load through a BitmapLoader on
 * every bind. A null list is treated as empty by getCount, getItem and getItemId.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.utils.BitmapLoader;
import com.quavarix.soutantivy.view.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusinessMapAdapter extends BaseAdapter {
	private Context context;
	private List<LinkedHashMap<String, String>> items;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it holds the holder of the row bound last, not of any
	 * particular row.
	 */
	BusinessMapHolder holder;

	public BusinessMapAdapter(List<LinkedHashMap<String, String>> items,
			Context context) {

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;

	}

	@Override
	public int getCount() {
		
		// A null list reports zero rows, so the list view never calls getView in that state.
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
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			holder = new BusinessMapHolder();

			convertView = inflater
					.inflate(R.layout.business_middle_item, null);

			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.tv_nickname);
			holder.levelView = (TextView) convertView
					.findViewById(R.id.tv_level);
			holder.createTimeView = (TextView) convertView
					.findViewById(R.id.tv_ctime);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.voiceRetView = (TextView) convertView
					.findViewById(R.id.tv_voiceret);
			holder.overPriceView = (TextView) convertView
					.findViewById(R.id.tv_over_price);
			holder.errandsPriceView = (TextView) convertView
					.findViewById(R.id.tv_errands_price);
			holder.useTimeView = (TextView) convertView
					.findViewById(R.id.tv_use_time);

			convertView.setTag(holder);


		} else {

			holder = (BusinessMapHolder) convertView.getTag();
		}
		
		String nickname = items.get(position).get("b_nickname");
		// Spaces are removed before the phone test, and the masking below cuts the space-free
		// nickname. Example: "13812345678" is shown as "138****5678".
		nickname = nickname.replace(" ", "");
		boolean flag = isPhoneNumber(nickname);
		if(!flag){		
			// A nickname that is not a phone number is shown from the map as is, with its spaces
			// kept.
			holder.nicknameView.setText(items.get(position).get("b_nickname"));
		}else{			
			// mask the middle digits of a phone number used as nickname
			nickname = nickname.substring(0, 3)+"****"+nickname.substring(7,nickname.length());
			holder.nicknameView.setText(nickname);
		}
		holder.levelView.setText(items.get(position).get("b_level"));
		holder.createTimeView.setText(items.get(position).get("b_ctime"));
		holder.addressView.setText(items.get(position).get("b_address"));		
		holder.voiceRetView.setText(items.get(position).get("b_voiceret"));
		holder.overPriceView.setText(items.get(position).get("b_totalPrice"));
		holder.errandsPriceView.setText(items.get(position).get("b_errandsPrice"));
		holder.useTimeView.setText(items.get(position).get("b_useTime"));
		// A new loader is built on every bind and set to cache on disk under the app cache
		// directory before load is called.
		BitmapLoader loader = new BitmapLoader(context);
		loader.setDiskCacheEnabled(true);
		loader.setCacheDir(context.getCacheDir().getAbsolutePath());
		
		// The b_avatar value is passed as the image path, together with a callback that holds this
		// adapter.
		loader.load(items.get(position).get("b_avatar"), true, new BusinessAvatarCallback(
				this));
		return convertView;
	}
	
	public boolean isPhoneNumber(String phone){
		// Matches exactly 11 digits: a leading 1, then 3, 4, 5, 7 or 8, then nine more digits. Any
		// match is therefore long enough for the masking substrings in getView.
		Pattern p = Pattern.compile("^1[34578][0-9]{9}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	public final class BusinessMapHolder {

		CircleImageView avatar;
		TextView nicknameView;
		TextView levelView;
		TextView createTimeView;
		TextView addressView;
		TextView voiceRetView;
		RatingBar ratingBar;
		TextView overPriceView;
		TextView errandsPriceView;
		TextView useTimeView;
	}
}
