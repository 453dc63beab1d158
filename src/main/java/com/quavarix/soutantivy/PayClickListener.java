/*
 * On the pay click, restores full background brightness and then calls requestZhifubaoPay with the
 * amount stored in recharge.money.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 支付
 */
class PayClickListener implements View.OnClickListener {

    final BalanceRecharge recharge;

    PayClickListener(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onClick(View arg0) {
        recharge.setBackgroundAlpha(1f); // 恢复背景亮度
        recharge.requestZhifubaoPay(recharge.money);
    }
}
