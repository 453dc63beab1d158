/*
 * Click handler that closes the activity's categoryDialog without changing any category selection
 * held by RegisterCareerActivity.
 */
package com.quavarix.soutantivy;

import android.view.View;

class AlertDismissClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    AlertDismissClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        this.activity.categoryDialog.dismiss();

    }
}
