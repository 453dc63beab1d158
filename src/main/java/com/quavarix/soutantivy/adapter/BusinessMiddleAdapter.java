/*
 * Shows ProductInfo items in the same business_middle_item layout that BusinessMapAdapter uses,
 * reusing its view ids for product fields. Each getView keeps the row's text views in a holder
 * stored in the view tag and writes eight product values as text. It then starts a BitmapLoader
 * load keyed by the product name, with a MiddleAvatarCallback.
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
import com.quavarix.soutantivy.model2.ProductInfo;
import com.quavarix.soutantivy.utils.BitmapLoader;
import com.quavarix.soutantivy.view.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;

public class BusinessMiddleAdapter extends BaseAdapter {
	private Context context;
	List<ProductInfo> items;
	LayoutInflater inflater;
	/**
	 * The shared holder and item fields are overwritten on each getView call and only hold the row
	 * bound last.
	 */
	BusinessMiddleHolder holder;
	ProductInfo item;

	private List<LinkedHashMap<String, String>> records;

	public BusinessMiddleAdapter(Context context, List<ProductInfo> items) {

		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		int count = items.size();
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		item = items.get(position);
		
		if (convertView == null) {

			holder = new BusinessMiddleHolder();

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

			holder = (BusinessMiddleHolder) convertView.getTag();
		}
		
		// View names follow the layout, not the data: nicknameView shows the code, levelView the
		// count, createTimeView the description and addressView the type. Each value is joined to
		// an empty string, so numbers and null become text.
		holder.nicknameView.setText(""+item.getCode());	
		holder.levelView.setText(""+item.getCount());
		holder.createTimeView.setText(""+item.getDescription());
		holder.addressView.setText(""+item.getType());		
		holder.voiceRetView.setText(""+item.getUnit());
		holder.overPriceView.setText(""+item.getPrice());
		holder.errandsPriceView.setText(""+item.getWeight());
		holder.useTimeView.setText(""+item.getStock());
		// A fresh loader is made per bind, with disk caching in the app cache directory; load
		// receives the product name as the image path.
		BitmapLoader loader = new BitmapLoader(context);
		loader.setDiskCacheEnabled(true);
		loader.setCacheDir(context.getCacheDir().getAbsolutePath());
		
		loader.load(item.getName(), true, new MiddleAvatarCallback(
				this));
		return convertView;
	}

	class BusinessMiddleHolder {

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
