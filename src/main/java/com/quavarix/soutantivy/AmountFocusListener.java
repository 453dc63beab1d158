/*
 * Keeps the custom amount field and the preset amount buttons in step as the field gains and loses
 * focus. On focus it deselects the five preset buttons, marks the custom one and strips the text
 * to bare digits for editing; on blur it strips again and appends the 元 suffix.
 */
package com.quavarix.soutantivy;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入金额获取焦点监听
 */
class AmountFocusListener implements View.OnFocusChangeListener {

    final BalanceRecharge recharge;

    AmountFocusListener(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            recharge.amount100View.setBackgroundResource(R.drawable.mywallet_false);
            recharge.amount300View.setBackgroundResource(R.drawable.mywallet_false);
            recharge.amount500View.setBackgroundResource(R.drawable.mywallet_false);
            recharge.amount1000View.setBackgroundResource(R.drawable.mywallet_false);
            recharge.amount2000View.setBackgroundResource(R.drawable.mywallet_false);
            recharge.customAmountView.setBackgroundResource(R.drawable.mywallet_true);
            // The pattern removes every non-digit, a decimal point included, so "12.5" becomes
            // "125" and "300元" becomes "300".
            Pattern pattern = Pattern.compile("[^0-9]");
            Matcher matcher = pattern.matcher(recharge.amountInput.getText().toString());
            recharge.amountInput.setText(matcher.replaceAll("").trim());
        } else {
            // Empty text stays empty, so no lone suffix is shown; "50" becomes "50元".
            if (!"".equals(recharge.amountInput.getText().toString())) {
                Pattern pattern = Pattern.compile("[^0-9]");
                Matcher matcher = pattern.matcher(recharge.amountInput.getText().toString());
                recharge.amountInput.setText(matcher.replaceAll("").trim() + "元");
            }

        }

    }
}
