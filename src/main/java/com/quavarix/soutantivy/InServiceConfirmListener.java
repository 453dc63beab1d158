/*
 * Confirm button of the close-order popup: it dismisses closeOrderPopup, returns result code 2 and
 * finishes InServiceActivity.
 */
package com.quavarix.soutantivy;

import android.view.View;

class InServiceConfirmListener implements View.OnClickListener {
    final InServiceActivity activity;

    InServiceConfirmListener(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }


    @Override
    public void onClick(View v) {
        activity.closeOrderPopup.dismiss();
        activity.setResult(2);
        activity.finish();
    }
}
