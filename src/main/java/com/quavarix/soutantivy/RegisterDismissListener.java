/*
 * Calls the register activity's setWindowAlpha with 1.0f whenever the popup it watches is
 * dismissed, by any route.
 */
package com.quavarix.soutantivy;

import android.widget.PopupWindow;

class RegisterDismissListener implements PopupWindow.OnDismissListener {
    final RegisterActivity register;

    RegisterDismissListener(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public void onDismiss() {
        this.register.setWindowAlpha(1.0f);
    }
}
