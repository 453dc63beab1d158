/*
 * On the confirm click, restores full background brightness and then requests a recharge order for
 * the amount already stored in recharge.money.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 确认充值
 */
class ConfirmRechargeListener implements View.OnClickListener {

    final BalanceRecharge recharge;

    ConfirmRechargeListener(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onClick(View arg0) {
        recharge.setBackgroundAlpha(1f); // 恢复背景亮度
        recharge.requestRechargeOrder(recharge.money);
    }
}
