/*
 * Dialog button handler that cancels the dialog it is set on, whatever button index is passed in.
 */
package com.quavarix.soutantivy.order;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final AccountFragment owner;

    UpdateCancelListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
