/*
 * Two constructors each set one screen and leave the other field null: the recharge screen uses
 * onTouch to close the payment popup, and AptitudeInfoActivity uses onDismiss to restore its
 * background brightness.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 点击空白处关闭支付方式弹窗; for AptitudeInfoActivity, restores the background when its upload
 * popup closes.
 */
class PopupDismissListener implements View.OnTouchListener, PopupWindow.OnDismissListener {

    final BalanceRecharge recharge;
    final AptitudeInfoActivity aptitude;

    PopupDismissListener(BalanceRecharge recharge) {
        this.recharge = recharge;
        this.aptitude = null;
    }

    PopupDismissListener(AptitudeInfoActivity aptitude) {
        this.recharge = null;
        this.aptitude = aptitude;
    }

    @Override
    public void onDismiss() {
        aptitude.setBackgroundAlpha(1f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (recharge.paymentPopup != null && recharge.paymentPopup.isShowing()) {
            recharge.paymentPopup.dismiss();
            // Cleared after dismissing, so later touches skip this branch until a new popup is
            // set.
            recharge.paymentPopup = null;
            recharge.setBackgroundAlpha(1f); // 恢复背景亮度
        }
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
