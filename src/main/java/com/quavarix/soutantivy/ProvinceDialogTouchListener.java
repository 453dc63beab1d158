/*
 * Touch listener tied to the area popup. It tests whether areaPopup is null or hidden, yet returns
 * false on both paths, so the touch is never consumed.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class ProvinceDialogTouchListener implements View.OnTouchListener {
    final RegisterCareerActivity activity;

    ProvinceDialogTouchListener(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.areaPopup == null || !this.activity.areaPopup.isShowing()) {
            return false;
        }

        return false;
    }
}
