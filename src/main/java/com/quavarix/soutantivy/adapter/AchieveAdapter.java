/*
 * Shows a list of ItemEntity records as achieve_item rows, one row per list element, with three
 * text views filled from each entity. The view holder stored in each row's tag lets a recycled row
 * skip its findViewById lookups. The list given to the constructor is kept by reference, so
 * changes to it appear once the list view is refreshed.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.ItemEntity;

import java.util.List;

public class AchieveAdapter extends BaseAdapter
{
	private Context context;
	List<ItemEntity> items;
	/**
	 * The holder and item fields are reassigned on every getView call, so they only describe the
	 * row bound last.
	 */
	AchieveHolder holder;
	LayoutInflater inflater;
	
	ItemEntity item;
	
	public AchieveAdapter(Context context,List<ItemEntity> items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		int count = items.size();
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
	public View getView(int position, View convertView, ViewGroup parent)
	{
		item = items.get(position);
		
		if(convertView == null)
		{
			holder = new AchieveHolder();
			
			convertView = inflater.inflate(R.layout.achieve_item, null);
			
			holder.timeView = (TextView) convertView.findViewById(R.id.accieve_time);
			holder.moneyView = (TextView) convertView.findViewById(R.id.accieve_money);
			holder.trueTimeView = (TextView) convertView.findViewById(R.id.accieve_true_time);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (AchieveHolder) convertView.getTag();
		}
		
		// The subtitle gets a leading space; joining any value to a string turns null into the
		// text null instead of throwing.
		holder.timeView.setText(" "+item.getSubtitle());
		holder.moneyView.setText(""+item.getCode());
		holder.trueTimeView.setText(""+item.getDetail());
		
		return convertView;
	}
	
	class AchieveHolder
	{
		TextView timeView;
		TextView moneyView;
		TextView trueTimeView;
	}

}
