/*
 * Recomputes the withdrawal form's next-button state on every text change. nextButton becomes
 * focusable, clickable and drawn with click_solid_true only when the three edits all hold
 * non-blank text; otherwise it is switched off with click_solid_false. The before and after
 * callbacks do nothing, so the entered text is never altered here.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

// Checks if form inputs are complete and toggles the submit button
class WithdrawFormWatcherTwo implements TextWatcher {
    private final WithdrawDeposit2 activity;

    WithdrawFormWatcherTwo(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.payAccountEdit.getText().toString().trim();
        String password = activity.payeeAccountEdit.getText().toString().trim();
        String verificationCode = activity.withAccountEdit.getText().toString().trim();
        // Each field is trimmed first, so " 5 " counts as filled and "   " as empty; a deletion
        // that empties any field turns the button off at once.
        if (phone != null && !phone.equals("") && password != null && !password.equals("") && verificationCode != null && !verificationCode.equals("")) {
            // Enable submit button
            activity.nextButton.setFocusable(true);
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundResource(R.drawable.click_solid_true);
        } else {
            // Disable submit button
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
