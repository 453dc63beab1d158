/*
 * Confirms the first-level category picker: shows the chosen name if there is one, clears
 * customCategory, and closes the popup.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RegisterCareerPickerConfirmClick implements View.OnClickListener {
    final RegisterCareerActivity registerCareer;

    RegisterCareerPickerConfirmClick(RegisterCareerActivity registerCareerActivity) {
        this.registerCareer = registerCareerActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.registerCareer.selectedCategoryOne != null) {
            this.registerCareer.tvCategoryFirst.setText(this.registerCareer.selectedCategoryOne);
            // 8 is View.GONE, so the second category label takes no space.
            this.registerCareer.tvCategorySecond.setVisibility(8);
        }
        // Cleared even when nothing was selected.
        this.registerCareer.customCategory = "";
        this.registerCareer.categoryOnePopup.dismiss();
    }
}
