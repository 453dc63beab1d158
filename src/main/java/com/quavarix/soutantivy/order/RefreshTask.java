/*
 * Runs one pull-to-refresh cycle. The background thread waits 1000 ms and then calls the owner's
 * loadNextPage. Back on the main thread, the owner's adapter is notified and the list's refresh
 * indicator is closed.
 */
package com.quavarix.soutantivy.order;

import android.os.AsyncTask;

/**
 * Async task backing the pull-to-refresh on the scare-buying order list.
 */
class RefreshTask extends AsyncTask<Void, Void, Void> {
    private final ListRefreshListener listener;

    RefreshTask(ListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.orderCallback.owner.loadNextPage();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.orderCallback.owner.orderAdapter.notifyDataSetChanged();
        listener.orderCallback.owner.orderListView.onRefreshComplete();
    }
}
