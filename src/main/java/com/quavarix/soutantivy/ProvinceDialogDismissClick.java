/*
 * Close handler for the area popup. It dismisses the popup and nulls the field, which
 * ProvinceDialogTouchListener checks before treating the popup as showing.
 */
package com.quavarix.soutantivy;

import android.view.View;

class ProvinceDialogDismissClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    ProvinceDialogDismissClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        this.activity.areaPopup.dismiss();
        this.activity.areaPopup = null;

    }
}
