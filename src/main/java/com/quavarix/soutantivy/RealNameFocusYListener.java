/*
 * Switches idCardLayout's background as focus changes: recharge_btn while the watched view has
 * focus, no_recharge_btn once it loses it; RealNameFocusXListener does the same for nameLayout.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RealNameFocusYListener implements View.OnFocusChangeListener {
    final RealNameAuthenticationAcitvity realName;

    RealNameFocusYListener(RealNameAuthenticationAcitvity realNameAuthenticationAcitvity) {
        this.realName = realNameAuthenticationAcitvity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.realName.idCardLayout.setBackgroundResource(R.drawable.recharge_btn);
        } else {
            this.realName.idCardLayout.setBackgroundResource(R.drawable.no_recharge_btn);
        }
    }
}
