package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

/**
 * 支付提示弹窗的按钮: pays the membership from the balance when it covers the price, else opens
 * the recharge screen.
 */
class PayConfirmClickListener implements View.OnClickListener {

    final OpeningMember activity;
    final String balance;

    PayConfirmClickListener(OpeningMember activity, String balance) {
        this.activity = activity;
        this.balance = balance;
    }

    @Override
    public void onClick(View v) {
        activity.hintPopup.dismiss();
        if (Double.parseDouble(balance) >= Double.parseDouble(activity.money)) {
            activity.requestAddMember();
        } else {
            activity.startActivity(new Intent(activity, BalanceRecharge.class));
        }
    }
}
