/*
 * Switches nameLayout's background as focus changes: recharge_btn while the watched view has
 * focus, no_recharge_btn once it loses it; RealNameFocusYListener does the same for idCardLayout.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RealNameFocusXListener implements View.OnFocusChangeListener {
    final RealNameAuthenticationAcitvity realName;

    RealNameFocusXListener(RealNameAuthenticationAcitvity realNameAuthenticationAcitvity) {
        this.realName = realNameAuthenticationAcitvity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.realName.nameLayout.setBackgroundResource(R.drawable.recharge_btn);
        } else {
            this.realName.nameLayout.setBackgroundResource(R.drawable.no_recharge_btn);
        }
    }
}
