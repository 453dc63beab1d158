/*
 * Cancel button of the complaint popup: it only dismisses the popup and leaves the activity and
 * its selected reason as they are.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 投诉弹窗的取消按钮逻辑
 */
class ComplaintDismissListener implements View.OnClickListener {
    final ComplaintActivity activity;

    ComplaintDismissListener(ComplaintActivity complaintActivity) {
        activity = complaintActivity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
