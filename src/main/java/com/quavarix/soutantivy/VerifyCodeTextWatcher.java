package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables sign-in when the code field reaches 6 characters, a code has been requested (verifyState
 * 2) and the phone number is exactly 11 characters long.
 */
class VerifyCodeTextWatcher implements TextWatcher {
    final RegisterVerify verify;

    VerifyCodeTextWatcher(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both conditions are needed; 6 characters typed before any code was sent leave the
        // buttons as they are.
        if (charSequence.length() == 6 && verify.verifyState == 2) {
            if (verify.phoneInput.getText().toString().length() == 11) {
                verify.signInButton.setBackgroundResource(R.drawable.click_solid_true);
            } else {
                verify.getCodeButton.setBackgroundResource(R.drawable.click_solid_false);
                verify.signInButton.setBackgroundResource(R.drawable.click_solid_false);
            }
        } else if (charSequence.length() != 6) {
            verify.signInButton.setBackgroundResource(R.drawable.click_solid_false);
        }
    }
}
