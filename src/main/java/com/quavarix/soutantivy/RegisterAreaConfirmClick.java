/*
 * Copies the picker's current province, city and district names into the three register fields,
 * then dismisses the popup.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RegisterAreaConfirmClick implements View.OnClickListener {
    final RegisterActivity register;

    RegisterAreaConfirmClick(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public void onClick(View v) {
        this.register.provinceView.setText(this.register.mCurrentProviceName);
        this.register.cityView.setText(this.register.mCurrentCityName);
        this.register.districtView.setText(this.register.mCurrentDistrictName);
        // Unlike the cancel handler, cityPopup is left set after dismissing.
        this.register.cityPopup.dismiss();
    }
}
