/*
 * Sends a click to the listener field of an OrderAdapter with the position fixed at construction,
 * reading that listener only when the click happens.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

	final OrderAdapter holder;
	final int position;

	PositionClickListener(OrderAdapter holder, int position) {

		this.holder = holder;
		this.position = position;

	}

	@Override
	public void onClick(View paramView) {

		holder.listener.onItemClick(position);

	}
}
