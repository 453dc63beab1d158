/*
 * Opens the settlement detail screen for a tapped row. The row's ItemEntity is kept on the
 * activity as dataLoader, and its code is passed to SellteActivity as the clear_price extra.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavarix.soutantivy.model2.ItemEntity;

class SettleAccountItemClickListener implements
		AdapterView.OnItemClickListener {
	final SettleAccount activity;

	SettleAccountItemClickListener(SettleAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

        // The adapter must supply ItemEntity items, or this cast fails.
        activity.dataLoader = (ItemEntity) parent.getItemAtPosition(position);
		String clear_price = activity.dataLoader.getCode();
		Intent intent = new Intent(activity, SellteActivity.class);
		intent.putExtra("clear_price", clear_price);
        activity.startActivity(intent);
	}
}
