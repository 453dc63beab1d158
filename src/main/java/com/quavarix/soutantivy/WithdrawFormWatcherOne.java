/*
 * TextWatcher for the withdrawal form that acts only in onTextChanged. It makes nextButton
 * focusable, clickable and drawn with click_solid_true when payAccountEdit, payeeAccountEdit and
 * withAccountEdit are all non-blank. Otherwise it reverses all three with click_solid_false. It
 * reads every field on each change, so the result is the same whichever field it is attached to.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

// Text change listener — detects input and toggles the submit button
class WithdrawFormWatcherOne implements TextWatcher {
    private final WithdrawDeposit2 activity;

    WithdrawFormWatcherOne(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.payAccountEdit.getText().toString().trim();
        String password = activity.payeeAccountEdit.getText().toString().trim();
        String verificationCode = activity.withAccountEdit.getText().toString().trim();
        // Blank means empty after trim, so a field holding only spaces keeps the button off.
        if (phone != null && !phone.equals("") && password != null && !password.equals("") && verificationCode != null && !verificationCode.equals("")) {
            // Enable button
            activity.nextButton.setFocusable(true);
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundResource(R.drawable.click_solid_true);
        } else {
            // Disable button
            activity.nextButton.setFocusable(false);
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundResource(R.drawable.click_solid_false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }
}
