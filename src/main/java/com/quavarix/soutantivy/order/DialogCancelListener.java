/*
 * Dialog button handler that cancels the dialog it belongs to, whatever button index is passed in.
 */
package com.quavarix.soutantivy.order;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final AccountFragment owner;

    DialogCancelListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
