/*
 * Cancels the owner's alertDialog on any click of the view it is attached to.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final AccountFragment owner;

    CancelClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.alertDialog.cancel();
    }
}
