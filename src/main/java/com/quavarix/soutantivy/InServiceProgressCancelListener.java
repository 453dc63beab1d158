/*
 * Click handler that only cancels the activity's confirmDialog, the same call
 * InServiceTimeoutCancelListener makes.
 */
package com.quavarix.soutantivy;

import android.view.View;

class InServiceProgressCancelListener implements View.OnClickListener {
    final InServiceActivity activity;

    InServiceProgressCancelListener(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.cancel();
    }
}
