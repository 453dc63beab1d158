package com.quavarix.soutantivy.order;

import android.view.View;

/**
 * Dismisses the dialog.
 */
class DismissDialogClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    DismissDialogClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    /**
     * Closes the nearby-drivers popup, which exists once its close button is shown.
     */
    @Override
    public void onClick(View v) {
        owner.nearbyDriverPopup.dismiss();
    }
}
