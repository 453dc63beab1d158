/*
 * Calls the real-name activity's setWindowAlpha with 1.0f whenever its popup is dismissed, whether
 * by code or by the user.
 */
package com.quavarix.soutantivy;

import android.widget.PopupWindow;

class RealNameDismissListener implements PopupWindow.OnDismissListener {
    final RealNameAuthenticationAcitvity realName;

    RealNameDismissListener(RealNameAuthenticationAcitvity realNameAuthenticationAcitvity) {
        this.realName = realNameAuthenticationAcitvity;
    }

    @Override
    public void onDismiss() {
        this.realName.setWindowAlpha(1.0f);
    }
}
