/*
 * Binds ActiveBean entries to active_item rows showing a time, a title, text and an image loaded
 * through Universal Image Loader's shared ImageLoader. Both constructors build the display options
 * once. The constructor without a list needs setItems before the list view first asks for a count,
 * because getCount reads the list directly. Each bound row gets a new click handler on its details
 * area, which passes the row position to the OnItemClickListener registered through
 * setOnItemClickListener; that listener is read when the click happens.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.ActiveBean;

import java.util.List;

public class ActiveAdapter extends BaseAdapter
{

	private Context context;
	private List<ActiveBean> items;
	private String imageUrl;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	// 设置显示图片时的配置
	private DisplayImageOptions options;
	
	OnItemClickListener listener;

	public ActiveAdapter(Context context)
	{
		this.context = context;
		initOptions();
	}

	public ActiveAdapter(List<ActiveBean> items, Context context)
	{
		this.items = items;
		this.context = context;
		initOptions();
	}

	/**
	 * 初始options
	 */
	private void initOptions()
	{
		// One default drawable stands in while loading, for an empty URI and on failure; images
		// are cached in memory and on disk, decoded as RGB_565 at exact scale, and faded in over
		// 300 ms.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.activedefault)
				.showImageOnFail(R.drawable.activedefault).cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).showImageOnLoading(R.drawable.activedefault)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for the list view to
	 * redraw.
	 */
	public void setItems(List<ActiveBean> items)
	{
		this.items = items;
	}

	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ActiveHolder holder = null;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.active_item, null);
			holder = new ActiveHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.active_item_time_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.active_item_content_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.active_item_content_tv);
			holder.imageView = (ImageView) convertView.findViewById(R.id.active_item_content_iamge);
			holder.detailsLayout = (RelativeLayout) convertView.findViewById(R.id.active_item_content_details);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ActiveHolder) convertView.getTag();
		}
		
		// A null or empty image URL sets the default drawable directly, which also clears any
		// image left in a recycled row.
		if(items.get(position).getContentImage()!=null && !items.get(position).getContentImage().equals("")){
			
			imageLoader.displayImage(items.get(position).getContentImage(), holder.imageView, options);
		}else{			
			
			holder.imageView.setImageResource(R.drawable.activedefault);
		}
		holder.timeView.setText(items.get(position).getTime());
		holder.titleView.setText(items.get(position).getContentTitle());
		holder.contentView.setText(items.get(position).getContentText());
		// A new listener per bind keeps the click tied to this row's current position, even after
		// the view is recycled.
		holder.detailsLayout.setOnClickListener(new ActiveItemClickListener(this, position));

		return convertView;
	}

	private class ActiveHolder
	{
		TextView timeView;
		TextView titleView;
		ImageView imageView;
		TextView contentView;
		RelativeLayout detailsLayout;
	}

	public interface OnItemClickListener
	{
		void onItemClick(int position);
	}
}
