/*
 * On click, dismisses the major popup on the career registration screen and sets majorPopup to
 * null.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RegisterCareerDialogClick implements View.OnClickListener {
    final RegisterCareerActivity registerCareer;

    RegisterCareerDialogClick(RegisterCareerActivity registerCareerActivity) {
        this.registerCareer = registerCareerActivity;
    }

    @Override
    public void onClick(View v) {
        this.registerCareer.majorPopup.dismiss();
        this.registerCareer.majorPopup = null;
    }
}
