/*
 * Touch listener tied to the second category popup. It checks whether that popup exists and is
 * showing, but returns false on both paths, so the touch is never consumed and the view goes on
 * handling it.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class CareerDialogTouchDismissListener implements View.OnTouchListener {
    final RegisterCareerActivity activity;

    CareerDialogTouchDismissListener(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.categoryTwoPopup == null || !this.activity.categoryTwoPopup.isShowing()) {
            return false;
        }

        return false;
    }
}
