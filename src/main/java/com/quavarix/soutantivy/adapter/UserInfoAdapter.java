/*
 * Lists string titles for the personal information screen, in rows built from a layout id and an
 * inflater passed by the caller. The row at position 4 shows a text view in place of the icon and
 * divider that every other row shows. The holder in each row's tag keeps its four child views.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.List;

/**
 * 个人信息页面适配器
 */
public class UserInfoAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater	inflater;
	private List<String> items = null;
	private GestureDetector gestureDetector;
	private int layoutId;

	static class ItemHolder
	{
		public TextView	titleView;
		public TextView textView;
		public View divider;
		public ImageView iconView;
	}

	public UserInfoAdapter(List<String> items, int layout,
			LayoutInflater inflater, Context context)
	{
		this.items = items;
		this.layoutId = layout;
		this.inflater = inflater;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	public List<String> getItems()
	{
		return items;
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
	public View getView(int position, View view, ViewGroup parent)
	{
		ItemHolder holder = null;
		if (view == null)
		{
			holder = new ItemHolder();
			view = this.inflater.inflate(layoutId, null);
			holder.titleView = (TextView) view.findViewById(R.id.userinfo_list_item);
			holder.textView = (TextView) view.findViewById(R.id.userinfo_list_item_text);
			holder.iconView = (ImageView) view.findViewById(R.id.userinfo_list_item_image);
			holder.divider = (View) view.findViewById(R.id.userinfo_list_item_view);
			// These starting visibilities are overwritten by the position check below on every
			// bind.
			holder.divider.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.textView.setVisibility(View.GONE);
			view.setTag(holder);
		}
		else
		{
			holder = (ItemHolder) view.getTag();
		}
	// Both branches set all three visibilities because a recycled view may come from the other
	// kind of row; for example, row 4's view reused at row 1 would otherwise keep its icon hidden.
	if(position == 4){
			holder.textView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.textView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
			
		}
		
		holder.titleView.setText(items.get(position));
		// The click-feedback background selector is applied again on every bind.
		view.setBackgroundResource(R.drawable.all_click_background_celector);

		return view;
	}

}
