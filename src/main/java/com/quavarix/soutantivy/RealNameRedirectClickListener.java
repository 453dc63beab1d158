/*
 * On click, opens RealNameAuthenticationAcitvity with the String extra type "1", then dismisses
 * the withdrawal screen's popupWindow; WithdrawDeposit2 itself is not finished.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

class RealNameRedirectClickListener implements View.OnClickListener {
    private final WithdrawDeposit2 activity;

    RealNameRedirectClickListener(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RealNameAuthenticationAcitvity.class);
        intent.putExtra("type", "1");
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
