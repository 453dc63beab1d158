/*
 * Handles taps on the recording list. The tapped row is marked as selected. The tap then either
 * loads that recording or, while flag is set, releases the player and clears flag.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final OrderMoneySend owner;

	RecordItemClickListener(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		owner.recordAdapter.setSelectPosition(paramInt);
		owner.recordAdapter.notifyDataSetInvalidated();

		// RecordPlayCallback sets flag when it builds a player, so the tap after a play stops it
		// instead of starting another.
		if (owner.flag == false) {
			owner.loadVideo(paramInt);
		} else {
			owner.mediaPlayer.release();
			owner.flag = false;
		}
	}
}
