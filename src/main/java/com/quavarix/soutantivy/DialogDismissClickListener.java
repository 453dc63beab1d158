/*
 * Dismisses the withdrawal screen's popupWindow on any click; popupWindow must already be set when
 * the click arrives.
 */
package com.quavarix.soutantivy;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    private final WithdrawDeposit2 activity;

    DialogDismissClickListener(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Close popup
        activity.popupWindow.dismiss();
    }
}
