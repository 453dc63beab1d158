/*
 * Toggles work status on each tap, using isRecording as the current state. When it is true,
 * afterHoursView turns main_color and goOnline is called; otherwise the text turns gray and
 * goOffline is called. The flag is then flipped.
 */
package com.quavarix.soutantivy.order;

import android.graphics.Color;
import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * 下班，上班
 *
 */
class ToggleTextClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    ToggleTextClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isRecording) {
            fragment.afterHoursView.setTextColor(fragment.getActivity()
                    .getResources().getColor(R.color.main_color));
            // The flag flips as soon as the request is sent, not when its reply arrives.
            fragment.goOnline();
            fragment.isRecording = false;
        } else {
            fragment.afterHoursView.setTextColor(Color.GRAY);
            fragment.goOffline();
            fragment.isRecording = true;
        }
    }
}
