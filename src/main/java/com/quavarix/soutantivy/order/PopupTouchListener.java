/*
 * Closes the order filter popup on any touch of its root view while it is showing. It nulls
 * popupWindow so the next anchor tap rebuilds the popup, and resets the title arrow to
 * indent_down.
 */
package com.quavarix.soutantivy.order;

import android.view.MotionEvent;
import android.view.View;

import com.quavarix.soutantivy.R;

class PopupTouchListener implements View.OnTouchListener {
    final IndentPopupClickListener indentPopup;

    PopupTouchListener(IndentPopupClickListener indentPopup) {
        this.indentPopup = indentPopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (indentPopup.fragment.popupWindow != null
                && indentPopup.fragment.popupWindow.isShowing()) {
            indentPopup.fragment.popupWindow.dismiss();
            indentPopup.fragment.popupWindow = null;
            indentPopup.fragment.titleImage.setBackgroundResource(R.drawable.indent_down);

        }
        // Returning false leaves the touch unconsumed, so the event continues to the view's normal
        // handling.
        return false;
    }
}
