/*
 * Item click listener whose handler is empty, so any list row it is attached to reacts to a tap
 * with no action.
 */
package com.quavarix.soutantivy.order;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    EmptyItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
