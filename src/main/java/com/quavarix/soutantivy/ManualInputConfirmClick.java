/*
 * Confirms a category typed by hand. It hides the second category label (8 is View.GONE), shows
 * the text as the first category, keeps it in customCategory and closes the dialog.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.EditText;

class ManualInputConfirmClick implements View.OnClickListener {
    final RegisterCareerActivity activity;
    final EditText input;

    ManualInputConfirmClick(RegisterCareerActivity registerCareerActivity, EditText editText) {
        this.activity = registerCareerActivity;
        this.input = editText;
    }

    public void onClick(View view) {
        this.activity.tvCategorySecond.setVisibility(8);
        this.activity.tvCategoryFirst.setText(this.input.getText().toString());
        // CareerCityConfirmClick resets this to empty when a listed category is confirmed instead.
        this.activity.customCategory = this.input.getText().toString();
        this.activity.categoryDialog.dismiss();
    }
}
