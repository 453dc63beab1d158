/*
 * Stops recording playback and closes whichever popups are open: it releases the shared
 * mediaPlayer, clears videoList and dismisses popupWindow and phoneRecordPopup.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.adapter.RecordAdapter;

/**
 * 取消播放录音
 *
 */
class DismissClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    DismissClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // videoList is cleared whenever a player exists, and cleared again when the record popup
        // is set.
        if (fragment.mediaPlayer != null) {
            fragment.videoList.clear();
            fragment.mediaPlayer.release();
        }
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        if (fragment.phoneRecordPopup != null) {
            fragment.videoList.clear();
            // Setting the static selectPosition to -1 leaves no row selected, because -1 matches
            // no list position.
            RecordAdapter.selectPosition = -1;
            fragment.phoneRecordPopup.dismiss();
        }
    }
}
