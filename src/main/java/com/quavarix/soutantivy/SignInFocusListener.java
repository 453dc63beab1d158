/*
 * Swaps the phone input's background and icon between selected and unselected drawables as the
 * phone field gains or loses focus, and logs each change.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

class SignInFocusListener implements View.OnFocusChangeListener {
	final SignInActivity activity;

	SignInFocusListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Both views change together, so the layout and the icon always show the same state.
		if (hasFocus) {
			Log.i("zxj", "手机号得到焦点");
			activity.phoneInputLayout.setBackgroundResource(R.drawable.recharge_btn);
			activity.phoneIcon.setBackgroundResource(R.drawable.phonenum_selected);
		} else {
			Log.i("zxj", "手机号失去焦点");
			activity.phoneInputLayout
					.setBackgroundResource(R.drawable.no_recharge_btn);
			activity.phoneIcon
					.setBackgroundResource(R.drawable.phonenum_unselect);
		}
	}
}
