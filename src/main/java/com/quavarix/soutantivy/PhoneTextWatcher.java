/*
 * Updates the get-code and sign-in button backgrounds as the phone number changes. A number
 * exactly 11 characters long is treated as complete.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
    final RegisterVerify verify;

    PhoneTextWatcher(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The first branch wins. With 11 characters and no countdown running, only the get-code
        // button lights up, even if a code is already typed.
        if (charSequence.length() == 11 && !verify.counting) {
            verify.getCodeButton.setBackgroundResource(R.drawable.click_solid_true);
        } else if (charSequence.length() == 11 && verify.verifyState == 2 && verify.codeInput.getText().toString().length() == 6) {
            verify.signInButton.setBackgroundResource(R.drawable.click_solid_true);
        } else if (charSequence.length() != 11) {
            verify.signInButton.setBackgroundResource(R.drawable.click_solid_false);
            verify.getCodeButton.setBackgroundResource(R.drawable.click_solid_false);
        }
    }
}
