/*
 * On any touch, dismisses the real-name popup and sets the activity's popupWindow field to null.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class RealNameTouchListener implements View.OnTouchListener {
    final RealNameAuthenticationAcitvity realName;

    RealNameTouchListener(RealNameAuthenticationAcitvity realNameAuthenticationAcitvity) {
        this.realName = realNameAuthenticationAcitvity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.realName.popupWindow.dismiss();
        this.realName.popupWindow = null;
        // Returning false lets the touched view still receive and handle the event.
        return false;
    }
}
