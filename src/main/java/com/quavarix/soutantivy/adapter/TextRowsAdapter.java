/*
 * Base for the record lists. Subclasses only turn an item into texts; this class inflates a row or
 * reuses one and fills the four text views in order.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of up to four texts (layout record_text_item), for the record lists. */
abstract class TextRowsAdapter<T> extends BaseAdapter {
	private static final int[] IDS = {R.id.record_item_tv1, R.id.record_item_tv2, R.id.record_item_tv3, R.id.record_item_tv4};
	private Context context;
	private List<T> items;

	TextRowsAdapter(Context context, List<T> items) {
		this.context = context;
		// A null list becomes an empty one, so getCount returns 0 before any data arrives.
		this.items = items == null ? new ArrayList<T>() : items;
	}

	/** The row's texts, in the order of the four text views. */
	abstract String[] texts(T item);

	public void setData(List<T> items) {
		// Keeps the list object passed in, not a copy, so later changes to it show at the next
		// redraw.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		// A recycled row is reused as is; only its texts are rewritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.record_text_item, parent, false);
		}
		String[] texts = texts(items.get(position));
		for (int i = 0; i < IDS.length; i++) {
			TextView view = (TextView) convertView.findViewById(IDS[i]);
			// Views past the last text are blanked, which clears text left in a recycled row; for
			// example, three texts leave record_item_tv4 empty. Texts beyond four are ignored.
			view.setText(i < texts.length ? texts[i] : "");
		}
		return convertView;
	}
}
