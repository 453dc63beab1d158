package com.quavarix.soutantivy;

import android.view.View;

/**
 * The industry picker's buttons: confirm takes the wheel's industry, both close the picker.
 */
class RegisterMajorClick implements View.OnClickListener {
	final RegisterActivity register;

	RegisterMajorClick(RegisterActivity registerActivity) {
		this.register = registerActivity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_confirm) {
			this.register.confirmServiceMajor();
		}
		this.register.majorPopup.dismiss();
	}
}
