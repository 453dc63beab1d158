/*
 * Close handler for the second category popup. It dismisses the popup and nulls the field that
 * CareerDialogTouchDismissListener checks before treating the popup as showing.
 */
package com.quavarix.soutantivy;

import android.view.View;

class CareerDialogDismissClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    CareerDialogDismissClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        this.activity.categoryTwoPopup.dismiss();
        this.activity.categoryTwoPopup = null;

    }
}
