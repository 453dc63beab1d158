/*
 * On any touch of the view it is attached to, dismisses the personal detail popup and clears the
 * activity's popupWindow field.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

class PersonalDetailTouchListener implements View.OnTouchListener {
    final PersonalDetailActivity personalDetail;

    PersonalDetailTouchListener(PersonalDetailActivity personalDetailActivity) {
        this.personalDetail = personalDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.personalDetail.popupWindow.dismiss();
        this.personalDetail.popupWindow = null;
        // Returning false leaves the touch event unconsumed, so the view still handles it
        // normally.
        return false;
    }
}
