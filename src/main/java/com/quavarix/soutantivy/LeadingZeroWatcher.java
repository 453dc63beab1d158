/*
 * Clears the amount field whenever its whole text becomes a single 0.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 去掉文本框的第一位0
 */
class LeadingZeroWatcher implements TextWatcher {

    final BalanceRecharge recharge;

    LeadingZeroWatcher(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();

        // Only the one-character case is handled: typing 0 into an empty field clears it, but "05"
        // stays. The clear fires this watcher again with empty text, which this check ignores.
        if (s.toString().length() == 1 && str.equals("0")) {
            s.clear();

        }
    }
}
