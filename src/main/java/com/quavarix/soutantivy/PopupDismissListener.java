package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击空白处关闭支付方式弹窗
 */
class PopupDismissListener implements View.OnTouchListener {

    final BalanceRecharge recharge;

    PopupDismissListener(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (recharge.paymentPopup != null && recharge.paymentPopup.isShowing()) {
            recharge.paymentPopup.dismiss();
            // Clearing the field makes later touches skip this block. Returning false lets other
            // handlers still get the touch.
            recharge.paymentPopup = null;
            recharge.setBackgroundAlpha(1f); // 恢复背景亮度
        }
        return false;
    }
}
