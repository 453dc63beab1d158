package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the upload popup and drops it. It must be rebuilt before it shows again.
 */
class RegisterPopupTouchListener implements View.OnTouchListener {
    final RegisterActivity register;

    RegisterPopupTouchListener(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.register.uploadPopup.dismiss();
        this.register.uploadPopup = null;
        return false;
    }
}
