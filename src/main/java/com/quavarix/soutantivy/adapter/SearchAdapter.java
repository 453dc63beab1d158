/*
 * Supplies prefix suggestions from a list of strings to a view that uses Filterable, showing each
 * match in an s_shop_item row. The single Filter from getFilter builds a new match list on its
 * worker thread, and publishResults installs it as filtered on the UI thread. Before the first run
 * filtered is null, so the adapter reports no rows. The original list is kept by reference and
 * read again on every run.
 */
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

public class SearchAdapter extends BaseAdapter implements Filterable {

	private Context context;
	private ArrayList<String> original;
	private List<String> filtered;
	private final Object lock = new Object();
	/**
	 * Maximum number of matches for a non-empty query; zero or less means no cap.
	 */
	private int limit = 10;
	private ItemFilter filter;

	class SuggestionHolder {
		TextView textView;
	}

	public SearchAdapter(Context context, ArrayList<String> original, int limit) {
		this.context = context;
		this.original = original;
		this.limit = limit;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ItemFilter();
		}

		return filter;
	}

	@Override
	public int getCount() {

		return filtered == null || filtered.size() < 0 ? 0 : filtered.size();
	}

	@Override
	public Object getItem(int position) {

		return filtered.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuggestionHolder holder = null;
		if (convertView == null) {
			holder = new SuggestionHolder();

			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.s_shop_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.online_shops);

			convertView.setTag(holder);
		} else {
			holder = (SuggestionHolder) convertView.getTag();
		}

		holder.textView.setText(filtered.get(position));
		return convertView;
	}

	public ArrayList<String> getOriginalItems() {

		return original;
	}

	private class ItemFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// A null or empty query yields a copy of every original entry, with no limit applied.
			if (constraint == null || constraint.length() == 0) {
				synchronized (lock) {
					Log.i("tag", "mOriginalValues.size=" + original.size());
					ArrayList<String> list = new ArrayList<String>(original);
					results.values = list;
					results.count = list.size();
				}
			} else {
				String prefix = constraint.toString().toLowerCase();

				final int count = original.size();
				final ArrayList<String> newArray = new ArrayList<String>(count);

				for (int i = 0; i < count; i++) {
					final String value = original.get(i);

					// Matching is a case-insensitive prefix test, done by lowercasing both the
					// query and each entry.
					if (value.toLowerCase().startsWith(prefix)) {
						newArray.add(value);
					}
					// Stops once the match count reaches limit; with limit 10, the loop breaks
					// right after the tenth match.
					if (limit > 0 && newArray.size() > limit - 1) {
						break;
					}
				}

				results.values = newArray;
				results.count = newArray.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			filtered = (List<String>) results.values;
			// With no matches, the adapter is invalidated rather than just marked changed.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
