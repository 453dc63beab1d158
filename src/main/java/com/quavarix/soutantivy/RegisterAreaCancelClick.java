/*
 * Closes the area picker popup without copying any selection into the fields, and clears the
 * cityPopup field.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RegisterAreaCancelClick implements View.OnClickListener {
    final RegisterActivity register;

    RegisterAreaCancelClick(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public void onClick(View v) {
        this.register.cityPopup.dismiss();
        this.register.cityPopup = null;
    }
}
