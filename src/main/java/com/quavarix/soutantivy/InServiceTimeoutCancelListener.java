/*
 * Cancels confirmDialog on click, the same single call that InServiceProgressCancelListener makes.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 关闭确认对话框
 */
class InServiceTimeoutCancelListener implements View.OnClickListener {
    final InServiceActivity activity;

    InServiceTimeoutCancelListener(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.cancel();
    }
}
