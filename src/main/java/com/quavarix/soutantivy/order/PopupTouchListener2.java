/*
 * Any touch on the attached view dismisses the owner's popupWindow and clears the owner's
 * reference to it. Returning false lets the touch go on to other handlers.
 */
package com.quavarix.soutantivy.order;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener2 implements View.OnTouchListener {

    final AccountFragment owner;

    PopupTouchListener2(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.popupWindow.dismiss();
        owner.popupWindow = null;
        return false;
    }
}
