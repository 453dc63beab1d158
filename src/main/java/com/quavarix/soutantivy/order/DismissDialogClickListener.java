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
     * owner.dialog must already exist when this button is clicked.
     */
    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
