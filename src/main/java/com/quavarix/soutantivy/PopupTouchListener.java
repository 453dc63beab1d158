/*
 * Dismisses the go-pay popup only when it exists and is showing, restoring full background alpha.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击弹窗空白处关闭开通会员弹窗
 */
class PopupTouchListener implements View.OnTouchListener {

    final OpeningMember activity;

    PopupTouchListener(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.goPayPopup != null && activity.goPayPopup.isShowing()) {
            activity.goPayPopup.dismiss();
            activity.setBackgroundAlpha(1f);
        }
        // Returning false leaves the touch unconsumed for the view.
        return false;
    }
}
