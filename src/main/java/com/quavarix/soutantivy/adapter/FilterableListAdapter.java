package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter backed by a list of strings that can be filtered by prefix.
 * Each item is shown in a single TextView.
 */
public class FilterableListAdapter extends BaseAdapter implements Filterable {
	/**
	 * Context.
	 */
	private Context context;

	// Lock held while copying originalItems for an empty prefix.
	private final Object lock = new Object();

	/**
	 * A copy of the original full list
	 */
	private ArrayList<String> originalItems;

	// The items matching the last applied filter.
	private List<String> filteredItems;

	// Determines the maximum number of results when filtering.
	private int maxResults = 10;

	// Object to filter and perform... the main filtering (execution).
	private ListFilter filter;

	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            Application context.
	 * @param originalItems
	 *            Full list of objects.
	 * @param maxResults
	 *            Maximum number of results.
	 */
	public FilterableListAdapter(Context context, ArrayList<String> originalItems,int maxResults) {
		this.context = context;
		this.originalItems = originalItems;
		this.maxResults = maxResults;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ListFilter();
		}
		return filter;
	}

	/**
	 * filteredItems stays null until the first publishResults, so a filter pass must finish before
	 * the list asks for its count.
	 */
	@Override
	public int getCount() {
		return filteredItems.size();
	}

	@Override
	public Object getItem(int position) {
		return filteredItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.s_goods_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.online_goods);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		String item = filteredItems.get(position);
		holder.textView.setText(item);

		return convertView;

	}

	/**
	 * <p>
	 * Custom Filter implementation for custom suggestions we provide.
	 * </p>
	 */
	private class ListFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// An empty or null prefix returns a copy of the whole list, and maxResults does not
			// limit it.
			if (prefix == null || prefix.length() == 0) {
				synchronized (lock) {
					Log.i("tag", "mOriginalValues.size="+originalItems.size());
					ArrayList<String> list = new ArrayList<String>(
							originalItems);
					results.values = list;
					results.count = list.size();
				}
			} else {
				// Matching ignores case because both sides are lowercased with the default locale.
				String prefixString = prefix.toString().toLowerCase();

				int count = originalItems.size();
				ArrayList<String> newValues = new ArrayList<String>(count);

				for (int i = 0; i < count; i++) {
					String value = originalItems.get(i);
					String valueText = value.toLowerCase();

					// First match against the whole, non-splitted value
					if (valueText.startsWith(prefixString)) {
						newValues.add(value);
					}

					// Stop when we reach the maximum number of results
					if (maxResults > 0 && newValues.size() > maxResults - 1) {
						break;
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Update the adapter
			filteredItems = (List<String>) results.values;
			// An empty result invalidates the adapter instead of just notifying a change.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}

	}
	
	class ItemViewHolder{
		TextView textView;
	}
	/**
	 * Returns the live list held by the adapter, not a copy.
	 */
	public ArrayList<String> getOriginalItems(){
		return originalItems;
	}
}
