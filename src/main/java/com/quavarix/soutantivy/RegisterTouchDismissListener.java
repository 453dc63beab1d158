package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside closes the area picker if it is showing. The null check guards against it having
 * been dropped already.
 */
class RegisterTouchDismissListener implements View.OnTouchListener {
    final RegisterActivity register;

    RegisterTouchDismissListener(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.register.cityPopup != null && this.register.cityPopup.isShowing()) {
            this.register.cityPopup.dismiss();
            this.register.cityPopup = null;
        }
        // Returning false lets the touch go on to normal handling.
        return false;
    }
}
