/*
 * Click handler that forwards to InServiceActivity.reportArrived and does nothing itself.
 */
package com.quavarix.soutantivy;

import android.view.View;

class InServiceStopListener implements View.OnClickListener {
    final InServiceActivity activity;

    InServiceStopListener(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.reportArrived();
    }
}
