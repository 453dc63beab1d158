/*
 * Hides the soft keyboard when the recharge screen is touched, by first moving focus onto
 * rootLayout.
 */
package com.quavarix.soutantivy;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击空白处隐藏键盘
 */
class KeyboardHideListener implements View.OnTouchListener {

    final BalanceRecharge recharge;

    KeyboardHideListener(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) recharge.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 让root拿到焦点，再隐藏键盘
        recharge.rootLayout.setFocusable(true);
        recharge.rootLayout.setFocusableInTouchMode(true);
        recharge.rootLayout.requestFocus();
        // The window token comes from whichever view now holds focus, rootLayout once it has taken
        // it; the hideSoftInputFromWindow flag becomes the result, so the touch counts as consumed
        // only when the keyboard was actually hidden.
        return imm.hideSoftInputFromWindow(recharge.getCurrentFocus().getWindowToken(), 0);
    }

}
