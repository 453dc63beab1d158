/*
 * Logs scroll-state changes of the OrderMoneySend list and redraws recordAdapter once scrolling
 * stops; onScroll does nothing.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.widget.AbsListView;

class ListScrollListener2 implements AbsListView.OnScrollListener {
	final OrderMoneySend owner;

	ListScrollListener2(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {

	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		Log.d("zz", "滑动" + paramInt);
		Log.d("zz", "paramAbsListView" + paramAbsListView);
		// State 0 is SCROLL_STATE_IDLE, so the refresh waits until the list comes to rest.
		if (paramInt == 0) {
			owner.recordAdapter.notifyDataSetChanged();
		}
	}
}
