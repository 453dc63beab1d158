/*
 * Serves both buttons of the duty confirm dialog and tells them apart by view ID. OK reads the
 * shared office state: 1 (on duty) calls goOffline and any other value calls goOnline. Cancel only
 * dismisses the alert dialog.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * Confirm dialog buttons for going on/off duty.
 */
class ConfirmDialogClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    ConfirmDialogClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogOk:
                if (ScareBuyingFragment.infoEntity.getOffice() == 1) {
                    owner.goOffline();
                } else {
                    owner.goOnline();
                }
                break;
            case R.id.btnDialogCancel:
                owner.alertDialog.dismiss();
                break;
        }
    }
}
