package com.quavarix.soutantivy.order;

import com.quavarix.soutantivy.view.MyListView;

/**
 * Triggers the next-page load when the order list is refreshed.
 */
class ListRefreshListener implements MyListView.OnRefreshListener {
    final OrderListCallback orderCallback;

    ListRefreshListener(OrderListCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    /**
     * Each pull starts a new task, even while an earlier one is still running.
     */
    @Override
    public void onRefresh() {
        new RefreshTask(this).execute();
    }
}
