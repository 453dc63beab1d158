/*
 * Confirm handler for the major popup. It shows the chosen major, clears the category list, both
 * category labels and the second-level flag, then closes the popup.
 */
package com.quavarix.soutantivy;

import android.view.View;

class ClearInputClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    ClearInputClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        // A null name leaves the label showing its previous text, but the categories below are
        // still reset.
        if (this.activity.selectedMajorName != null) {
            this.activity.tvServiceMajor.setText(this.activity.selectedMajorName);
        }
        this.activity.categoryOneList.clear();
        this.activity.tvCategoryFirst.setText("");
        this.activity.tvCategorySecond.setText("");
        this.activity.useSecondLevel = false;
        this.activity.majorPopup.dismiss();
    }
}
