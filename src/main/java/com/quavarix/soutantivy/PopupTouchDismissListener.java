/*
 * Any touch on the picture popup closes it, clears the reference and restores full window opacity.
 * Returning false lets the touch carry on to other handling.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {
    final RegisterCareerActivity activity;

    PopupTouchDismissListener(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.picPopup.dismiss();
        this.activity.picPopup = null;
        this.activity.setWindowAlpha(1.0F);
        return false;
    }
}
