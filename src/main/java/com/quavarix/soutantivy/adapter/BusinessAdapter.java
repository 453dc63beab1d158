/*
 * Binds a list of BusineseEntity records to rows of the business_middle_item layout for an
 * AdapterView. The constructor keeps a reference to the given list, and getCount and getView read
 * it on every call, so changes to it show once the caller notifies the adapter. getView inflates a
 * row only when no recycled view is offered. It caches the found TextViews in an AllViewHolder
 * stored as the row's tag, fills every text field from the entity at that position, and starts an
 * avatar load through BitmapLoader with disk caching in the app cache directory.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.entity.BusineseEntity;
import com.quavarix.soutantivy.utils.BitmapLoader;
import com.quavarix.soutantivy.view.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;

public class BusinessAdapter extends BaseAdapter {
	LayoutInflater myInflater;
	AllViewHolder holder;
	private Context context;
	List<BusineseEntity> busineseList;
	BusineseEntity businese;
	public BusinessAdapter(Context context,List<BusineseEntity> busineseList) {
		this.context = context;
		this.busineseList = busineseList;
		myInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		busineseList.size();
		return busineseList.size();
	}

	@Override
	public Object getItem(int position) {
		return busineseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item ID, so IDs move whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// businese and holder are instance fields overwritten on each call, so they only describe
		// the row currently being bound.
		businese = busineseList.get(position);
		// A null convertView means no recycled row is available; looking views up once here and
		// tagging the row lets later reuse skip the findViewById searches.
		if(convertView == null){
			holder = new AllViewHolder();
			// Inflating with a null parent means the root's XML layout parameters are not resolved
			// against the list.
			convertView = myInflater.inflate(R.layout.business_middle_item, null);
			holder.tv_nickname = (TextView)convertView.findViewById(R.id.tv_nickname);
			holder.tv_level = (TextView)convertView.findViewById(R.id.tv_level);
			holder.tv_ctime = (TextView)convertView.findViewById(R.id.tv_ctime);
			holder.tv_address = (TextView)convertView.findViewById(R.id.tv_address);
			holder.tv_voiceret = (TextView)convertView.findViewById(R.id.tv_voiceret);
			holder.tv_over_price = (TextView)convertView.findViewById(R.id.tv_over_price);
			holder.tv_errands_price = (TextView)convertView.findViewById(R.id.tv_errands_price);
			holder.tv_use_time = (TextView)convertView.findViewById(R.id.tv_use_time);
			
			
			convertView.setTag(holder);
		}else {
			holder = (AllViewHolder)convertView.getTag();
		}
		// Appending an empty string turns each getter's value into text, so a null value is shown
		// as the word null rather than throwing.
		holder.tv_nickname.setText(businese.getNickname()+"");
		holder.tv_level.setText(businese.getLevel()+"");
		holder.tv_ctime.setText(businese.getCtime()+"");
		holder.tv_address.setText(businese.getAddres()+"");
		holder.tv_voiceret.setText(businese.getVoiceret()+"");
		holder.tv_over_price.setText(businese.getOver_price()+"");
		holder.tv_errands_price.setText(businese.getErrands_price()+"");
		holder.tv_use_time.setText(businese.getUse_time()+"");
		// A new loader is created for every bound row, and its disk-cache settings are applied
		// before load so the request uses them.
		BitmapLoader asyncImageLoader = new BitmapLoader(context);
		// 设置图片缓存到本地，以便下次直接使用
		asyncImageLoader.setDiskCacheEnabled(true);
		// 设置图片缓存路径
		asyncImageLoader.setCacheDir(context.getCacheDir().getAbsolutePath());

				// 载入图片
		asyncImageLoader.load(businese.getAvatar(), true,
						new BitmapLoader.BitmapCallback() {
							@Override
							public void onLoaded(Bitmap imageDrawable,
													  String imageUrl) {
							}
						});
		return convertView;
	}
	/**
	 * Holds the child views of one inflated row so a recycled row can be rebound without searching
	 * its view tree again.
	 */
	class AllViewHolder{
		CircleImageView 	img_avatar;
		TextView 	tv_nickname;
		TextView 	tv_level;
		TextView 	tv_ctime;
		RatingBar   rating_score;
		TextView 	tv_address;
		TextView 	tv_voiceret;
		TextView 	tv_over_price;
		TextView 	tv_errands_price;
		TextView 	tv_use_time;
		
	}
	private List<LinkedHashMap<String, String>> busineseData;
}
