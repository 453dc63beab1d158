/*
 * Handles a tap on a row of the recording list. It marks the row selected and redraws the list. It
 * then either loads that row's audio or, when a player is already active, stops it.
 */
package com.quavarix.soutantivy.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 电话记录单项item点击事件
 *
 */
class IndentItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    IndentItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        fragment.recordAdapter.setSelectPosition(arg2);
        fragment.recordAdapter.notifyDataSetInvalidated();

        // When isRequesting is set, this tap only releases the player and clears the flag; the
        // next tap on a row loads audio again.
        if (!fragment.isRequesting) {
            fragment.loadVideo(arg2);
        } else {
            fragment.mediaPlayer.release();
            fragment.isRequesting = false;
        }

    }
}
