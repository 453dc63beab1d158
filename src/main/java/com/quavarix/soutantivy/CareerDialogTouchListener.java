/*
 * Touch listener tied to the first category popup. It checks whether that popup is null or hidden,
 * yet returns false either way, so the touch always passes through to the view's normal handling.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class CareerDialogTouchListener implements View.OnTouchListener {
    final RegisterCareerActivity activity;

    CareerDialogTouchListener(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.categoryOnePopup == null || !this.activity.categoryOnePopup.isShowing()) {
            return false;
        }

        return false;
    }
}
