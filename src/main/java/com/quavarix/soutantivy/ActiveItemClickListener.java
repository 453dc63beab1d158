/*
 * Turns a tap on an ActiveAdapter row into a WebViewShow screen. The tapped position is used to
 * look up the item in the owning ActiveActivity's list.
 */
package com.quavarix.soutantivy;

import android.content.Intent;

import com.quavarix.soutantivy.adapter.ActiveAdapter;
import com.quavarix.soutantivy.model2.ActiveBean;

/**
 * Opens the tapped activity's page in WebViewShow, titled by the activity's title.
 */
class ActiveItemClickListener implements ActiveAdapter.OnItemClickListener {
    final ActiveActivity activity;

    ActiveItemClickListener(ActiveActivity activeActivity) {
        activity = activeActivity;
    }

    @Override
    public void onItemClick(int position) {
        // The position is used unchanged as an index into activeItems, so the adapter's positions
        // must follow that list's order.
        ActiveBean item = activity.activeItems.get(position);
        Intent intent = new Intent(activity, WebViewShow.class);
        intent.putExtra("type", "100");
        intent.putExtra("title", item.getContentTitle());
        intent.putExtra("url", item.getUrl());
        activity.startActivity(intent);
    }
}
