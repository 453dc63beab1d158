/*
 * Handles the OK button of the withdrawal success dialog. It dismisses successDialog, opens
 * WithdrawalScheduleActivity and finishes WithdrawDeposit2, so Back does not return to the form.
 * Clicks from any other view id are ignored.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

// Handles user actions in the success dialog
class DialogOkClickListener implements View.OnClickListener {

    private final WithdrawDeposit2 activity;

    DialogOkClickListener(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    // Click event
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK button
            case R.id.btnDialogOk:
                activity.successDialog.dismiss();
                activity.startActivity(new Intent(activity, WithdrawalScheduleActivity.class));
                activity.finish();
                break;
            default:
                break;
        }
    }
}
