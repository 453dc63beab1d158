/*
 * Shows consumption records as text rows, each with a check icon that reflects the model's flag. A
 * row tap flips that flag in place, redraws the list and passes the whole list, ticked and
 * unticked, to the listener. The listener has to pick out the selection itself.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model.ExpensecalendarModel;

import java.util.List;

/** The consumption records to invoice: a tap ticks or unticks a row and reports the list. */
public class ExpenseCalendarAdapter extends TextRowsAdapter<ExpensecalendarModel> {
	public interface ItemCheckListener {
		void onItemCheckChange(List<ExpensecalendarModel> expenseModels);
	}

	/**
	 * The same list the base adapter holds, kept here to read and flip flags; setList changes both
	 * together.
	 */
	private List<ExpensecalendarModel> list;
	private ItemCheckListener itemCheckListener;

	public ExpenseCalendarAdapter(Context context, List<ExpensecalendarModel> list) {
		super(context, list);
		this.list = list;
	}

	public void setItemCheckListener(ItemCheckListener itemCheckListener) {
		this.itemCheckListener = itemCheckListener;
	}

	public void setList(List<ExpensecalendarModel> list) {
		this.list = list;
		setData(list);
	}

	public void refreshList(List<ExpensecalendarModel> list) {
		setList(list);
	}

	@Override
	String[] texts(ExpensecalendarModel item) {
		return new String[] {item.getType(), item.getOrderNum(), item.getMoney(), item.getDate()};
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		ImageView check = (ImageView) row.findViewById(R.id.record_item_check);
		check.setVisibility(View.VISIBLE);
		// Set on every bind, so a recycled row never keeps the previous item's icon.
		check.setImageResource(list.get(position).isFlag() ? R.drawable.checked : R.drawable.unchecked);
		// A fresh listener on every bind, so a recycled row toggles the item at its current
		// position, not the one it first showed.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExpensecalendarModel item = list.get(position);
				item.setFlag(!item.isFlag());
				notifyDataSetChanged();
				// With no listener set, taps still toggle and redraw, and nothing is reported.
				if (itemCheckListener != null) {
					itemCheckListener.onItemCheckChange(list);
				}
			}
		});
		return row;
	}
}
