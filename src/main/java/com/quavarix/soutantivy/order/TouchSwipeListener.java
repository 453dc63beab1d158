/*
 * Classifies a vertical swipe on an account-fragment view by comparing the touch Y at press and at
 * release. The two Y values go into the owner's touchStartX and touchStartY fields, and the result
 * goes into its pageIndex. A downward move of more than 25 pixels gives 2, an upward one gives 1,
 * and anything else gives 0.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detects vertical swipe gestures and records their direction.
 */
class TouchSwipeListener implements View.OnTouchListener {
    private final AccountFragment owner;

    TouchSwipeListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchStartX = event.getY();
                Log.d("zz", "downMoveY" + owner.touchStartX);
                break;
            case MotionEvent.ACTION_UP:
                owner.touchStartY = event.getY();
                // For example, a press at 100 and a release at 140 give a difference of 40, which
                // is over 25, so pageIndex becomes 2.
                if (owner.touchStartY - owner.touchStartX > 0 && Math.abs(owner.touchStartY - owner.touchStartX) > 25) {
                    owner.pageIndex = 2;
                } else if (owner.touchStartY - owner.touchStartX < 0 && Math.abs(owner.touchStartY - owner.touchStartX) > 25) {
                    owner.pageIndex = 1;
                } else {
                    owner.pageIndex = 0;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
