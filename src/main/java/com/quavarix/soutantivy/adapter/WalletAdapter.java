/*
 * Shows TransactionRecord entries as activity_wallet_item rows with a time, the service money and
 * an amount with the 元 suffix. The list starts empty. addEntry appends without notifying the list
 * view, while setEntries replaces the list and notifies it at once.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.TransactionRecord;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends BaseAdapter
{
	private Context context;
	private List<TransactionRecord> entries = new ArrayList<TransactionRecord>();

	public WalletAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		// A list set to null through setEntries reports zero rows.
		return entries == null ? 0 : entries.size();
	}

	@Override
	public Object getItem(int position)
	{
		return entries.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		WalletHolder holder = null;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_wallet_item, null);
			holder = new WalletHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.wallet_item_time);
			holder.expenseView = (TextView) convertView.findViewById(R.id.wallet_item_expense);
			holder.expenseNumberView = (TextView) convertView.findViewById(R.id.wallet_item_expense_number);
			convertView.setTag(holder);
		}
		else
		{
			holder = (WalletHolder) convertView.getTag();
		}

		holder.timeView.setText(entries.get(position).getTime());
		holder.expenseView.setText(entries.get(position).getServiceMoney());
		// Java evaluates the plus signs left to right, so getInout and getServiceMoneyNumber are
		// joined as text only if at least one of them is a String; two numbers would be summed
		// first.
		holder.expenseNumberView.setText(entries.get(position).getInout() + entries.get(position).getServiceMoneyNumber()+"元");

		return convertView;
	}

	private class WalletHolder
	{
		TextView timeView;
		TextView expenseView;
		TextView expenseNumberView;
	}

	/**
	 * Callers must call notifyDataSetChanged after adding, so that the new row is drawn.
	 */
	public void addEntry(TransactionRecord entry)
	{
		entries.add(entry);
	}

	public void setEntries(List<TransactionRecord> entries)
	{
		this.entries = entries;
		notifyDataSetChanged();
	}
}
