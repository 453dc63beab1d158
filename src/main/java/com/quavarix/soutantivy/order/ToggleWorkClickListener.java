/*
 * Starts a duty change from its button: with office state 1 (on duty) it shows the confirm dialog,
 * and with any other value it shows the notice dialog.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

/**
 * Toggles driver on/off-duty status.
 */
class ToggleWorkClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    ToggleWorkClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ScareBuyingFragment.infoEntity.getOffice() == 1) {
            owner.showConfirmDialog();
        } else {
            owner.showNoticeDialog();
        }
    }
}
