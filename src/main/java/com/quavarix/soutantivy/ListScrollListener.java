/*
 * Refreshes phoneRecordAdapter when the list stops scrolling; other scroll states and onScroll do
 * nothing.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**列表滑动事件处理*/
class ListScrollListener implements OnScrollListener {
	final InServiceActivity activity;
	ListScrollListener(InServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		Log.d("zz", "滑动"+paramInt);
		Log.d("zz", "paramAbsListView"+paramAbsListView);
		switch(paramInt){
		// Only the idle state is handled; touch-scroll and fling states fall through the switch
		// without redrawing rows.
		case OnScrollListener.SCROLL_STATE_IDLE://停止滚动了
			activity.phoneRecordAdapter.notifyDataSetChanged();
			
			break;
		}

	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
	}
}
