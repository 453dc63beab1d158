/*
 * Confirm button of the complaint result popup: it dismisses the popup, returns result code 2 to
 * the caller and finishes ComplaintActivity.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 提交投诉结果的确认按钮逻辑--返回
 */
class ComplaintConfirmListener implements View.OnClickListener {
    final ComplaintActivity activity;

    ComplaintConfirmListener(ComplaintActivity complaintActivity) {
        activity = complaintActivity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.setResult(2);
        activity.finish();
    }
}
