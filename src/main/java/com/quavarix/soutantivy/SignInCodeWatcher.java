/*
 * Updates the sign-in and code buttons as the verification code field changes.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

class SignInCodeWatcher implements TextWatcher {
	final SignInActivity activity;

	SignInCodeWatcher(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Sign-in is enabled only with a 6-character code, loginState 2 and an 11-character phone.
		// For example, a 6-character code with a 10-character phone disables both buttons. Any
		// code length other than 6 disables only sign-in.
		if (s.length() == 6 && activity.loginState == 2) {
			if (activity.phoneEdit.getText().toString().length() == 11) {
				activity.signInButton.setBackgroundResource(R.drawable.click_solid_true);
			} else {
				activity.codeButton.setBackgroundResource(R.drawable.click_solid_false);
				activity.signInButton.setBackgroundResource(R.drawable.click_solid_false);
			}
		} else if (s.length() != 6) {
			activity.signInButton.setBackgroundResource(R.drawable.click_solid_false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
