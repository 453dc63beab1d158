/*
 * Watches the withdrawal form and keeps nextButton enabled only while payAccountEdit,
 * payeeAccountEdit and withAccountEdit all hold non-blank text. After each edit it removes a
 * second decimal point from the amount field. It also clears the edited text when the amount is
 * larger than the activity's format balance or is exactly "0".
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

class AmountInputWatcher implements TextWatcher {

    private final WithdrawDeposit2 activity;

    AmountInputWatcher(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.payAccountEdit.getText().toString().trim();
        String password = activity.payeeAccountEdit.getText().toString().trim();
        String verificationCode = activity.withAccountEdit.getText().toString().trim();
        // Whitespace-only input counts as empty: "  " trims to "" and leaves the button disabled.
        if (phone != null && !phone.equals("") && password != null && !password.equals("") && verificationCode != null && !verificationCode.equals("")) {
            // Enable confirm button
            activity.nextButton.setFocusable(true);
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundResource(R.drawable.click_solid_true);
        } else {
            // Disable confirm button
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
    public void afterTextChanged(Editable et) {
        // Drop a second decimal point
        if (activity.withAccountEdit.getText().toString().indexOf(".") >= 0) {
            // Looks for a dot after the first one. For example, "12.3." finds a second dot at
            // index 4, so the last character is cut and "12.3" remains. Only the final character
            // is removed, which suits a dot just typed at the end.
            if (activity.withAccountEdit.getText().toString().indexOf(".", activity.withAccountEdit.getText().toString().indexOf(".") + 1) > 0) {
                activity.withAccountEdit.setText(activity.withAccountEdit.getText().toString().substring(0, activity.withAccountEdit.getText().toString().length() - 1));
                // Puts the cursor back at the end of the shortened text after setText.
                activity.withAccountEdit.setSelection(activity.withAccountEdit.getText().toString().length());
            }
        }
        String s = et.toString();
        // Empty text and a lone "." are skipped because Double.parseDouble throws on both.
        if (activity.withAccountEdit.getText().toString().trim() != null && !"".equals(activity.withAccountEdit.getText().toString().trim()) && !".".equals(activity.withAccountEdit.getText().toString().trim())) {
            double toselect = Double.parseDouble(activity.withAccountEdit.getText().toString().trim());
            // Amount may not exceed the balance
            double myselect = Double.parseDouble(activity.format);
            if (myselect < toselect || s.equals("0")) {
                // Clear input
                et.clear();
            }
        }
    }
}
