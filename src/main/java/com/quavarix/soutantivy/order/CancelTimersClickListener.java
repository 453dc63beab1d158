/*
 * Cancels whichever of the owner's offline and real-name dialogs exist; each has its own null
 * check, so a dialog that was never created is skipped without failing.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

/**
 * Closes the offline and real-name dialogs.
 */
class CancelTimersClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    CancelTimersClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.offlineDialog != null) {
            owner.offlineDialog.cancel();
        }
        if (owner.realNameDialog != null) {
            owner.realNameDialog.cancel();
        }
    }
}
