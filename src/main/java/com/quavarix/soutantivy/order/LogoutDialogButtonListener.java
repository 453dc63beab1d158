/*
 * Handles the two buttons of the logout dialog. OK only sends the logout request through the owner
 * and does not dismiss the dialog here. Cancel dismisses it at once.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

class LogoutDialogButtonListener implements View.OnClickListener {

    final AccountFragment owner;

    LogoutDialogButtonListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogOk:
                owner.requestLogout();
                break;
            case R.id.btnDialogCancel:
                owner.infoDialog.dismiss();
                break;
        }
    }
}
