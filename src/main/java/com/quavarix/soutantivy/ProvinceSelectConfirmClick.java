/*
 * Confirms the area selection. It writes the current province, city and district names into their
 * labels, then clears the service list, the major label, the category list and both category
 * labels before closing the popup.
 */
package com.quavarix.soutantivy;

import android.view.View;

class ProvinceSelectConfirmClick implements View.OnClickListener {
    final RegisterCareerActivity activity;

    ProvinceSelectConfirmClick(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void onClick(View view) {
        this.activity.tvProvince.setText(this.activity.mCurrentProviceName);
        this.activity.tvCity.setText(this.activity.mCurrentCityName);
        this.activity.tvDistrict.setText(this.activity.mCurrentDistrictName);
        // After this reset a newly chosen area starts with no major or category selected.
        this.activity.serviceItems.clear();
        this.activity.tvServiceMajor.setText("");
        this.activity.categoryOneList.clear();
        this.activity.tvCategoryFirst.setText("");
        this.activity.tvCategorySecond.setText("");
        this.activity.areaPopup.dismiss();
    }
}
