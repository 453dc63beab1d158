/*
 * Cancel handler for the first category popup. It dismisses the popup and nulls the field, so
 * CareerDialogTouchListener then treats the popup as gone.
 */
package com.quavarix.soutantivy;

import android.view.View;

class CareerDialogCancelClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    CareerDialogCancelClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        this.activity.categoryOnePopup.dismiss();
        this.activity.categoryOnePopup = null;

    }
}
