package com.quavarix.soutantivy;

import android.view.View;

/**
 * 立即支付: closes the plan popup and asks the server to compare the price with the balance.
 */
class GoPayClickListener implements View.OnClickListener {

    final OpeningMember activity;

    GoPayClickListener(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goPayPopup.dismiss();
        activity.setBackgroundAlpha(1f);
        activity.requestMoneyContrast();
    }
}
