/*
 * Touch listener for the career registration screen that returns false on every touch and changes
 * no field of the activity.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class RegisterCareerTouchListener implements View.OnTouchListener {
    final RegisterCareerActivity registerCareer;

    RegisterCareerTouchListener(RegisterCareerActivity registerCareerActivity) {
        this.registerCareer = registerCareerActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // the check has no effect; touches always pass through
        if (this.registerCareer.majorPopup != null && this.registerCareer.majorPopup.isShowing()) {
        }
        return false;
    }
}
