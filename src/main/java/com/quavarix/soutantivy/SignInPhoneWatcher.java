/*
 * Updates the code and sign-in buttons as the phone field changes, treating 11 characters as a
 * complete number.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class SignInPhoneWatcher implements TextWatcher {
	final SignInActivity activity;

	SignInPhoneWatcher(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Branches run in order. Before a code is sent, 11 characters enable only the code button.
		// After that, 11 characters enable sign-in only in loginState 2 with a 6-character code.
		// Any other length disables both buttons; otherwise nothing changes.
		if (s.length() == 11 && !activity.codeSent) {
			activity.codeButton.setBackgroundResource(R.drawable.click_solid_true);
		} else if (s.length() == 11 && activity.loginState == 2
				&& activity.passwordEdit.getText().toString().length() == 6) {
			activity.signInButton.setBackgroundResource(R.drawable.click_solid_true);
		} else if (s.length() != 11) {
			activity.codeButton.setBackgroundResource(R.drawable.click_solid_false);
			activity.signInButton.setBackgroundResource(R.drawable.click_solid_false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		Log.d("zz", "afterTextChanged Editable:"+s);
	}
}
