/*
 * Checks the typed amount when recharge is clicked: it hides the keyboard, strips every non-digit
 * from the field, stores the number in recharge.money and opens the payment popup only for 1 or
 * more. An empty field gets the enter-amount message and a value below 1 gets the minimum-amount
 * message.
 */
package com.quavarix.soutantivy;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充值点击事件侦听
 */
class RechargeClickListener implements View.OnClickListener {

    final BalanceRecharge recharge;

    RechargeClickListener(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) recharge.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 让root拿到焦点，再隐藏键盘
        recharge.rootLayout.setFocusable(true);
        recharge.rootLayout.setFocusableInTouchMode(true);
        recharge.rootLayout.requestFocus();
        imm.hideSoftInputFromWindow(recharge.getCurrentFocus().getWindowToken(), 0);
        if (recharge.amountInput.getText().toString().length() > 0) {
            // 识别输入字符串里的数字
            Pattern pattern = Pattern.compile("[^0-9]");
            Matcher matcher = pattern.matcher(recharge.amountInput.getText().toString());
            // Stripping removes the 元 suffix added on blur, so "300元" parses as 300.0; a decimal
            // point is removed too, so "1.5" becomes 15.0.
            recharge.money = Double.parseDouble("" + matcher.replaceAll("").trim());
            if (recharge.money >= 1.0d) {
                recharge.showPaymentPopup(); // 显示支付方式
            } else {
                recharge.messageDialog.show(recharge, "充值金额必须大于1元");
            }
        } else {
            recharge.messageDialog.show(recharge, "请输入金额");
        }
    }
}
