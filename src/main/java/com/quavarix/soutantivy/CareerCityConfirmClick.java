/*
 * Confirm handler for the second category popup. It copies whichever of the two selected
 * categories are non-null into their labels, clears any hand-typed category, and closes the popup.
 */
package com.quavarix.soutantivy;

import android.view.View;

class CareerCityConfirmClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    CareerCityConfirmClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        if (this.activity.selectedCategoryFirst != null) {
            this.activity.tvCategoryFirst.setText(this.activity.selectedCategoryFirst);
        }
        if (this.activity.selectedCategorySecond != null) {
            // 0 is View.VISIBLE; ManualInputConfirmClick hides this label, so it is shown again
            // before it is filled.
            this.activity.tvCategorySecond.setVisibility(0);
            this.activity.tvCategorySecond.setText(this.activity.selectedCategorySecond);
        }
        // Emptied so that a confirmed list choice replaces a category that was typed by hand.
        this.activity.customCategory = "";
        this.activity.categoryTwoPopup.dismiss();

    }
}
