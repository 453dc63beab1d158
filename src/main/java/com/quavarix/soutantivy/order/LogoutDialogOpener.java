/*
 * Builds and shows the logout confirmation dialog on the owner. The Dialog is created once and
 * then reused. Its content view is reset to the alert layout on every open, and the question text
 * and both button listeners are bound again each time. Touches outside the dialog do not close it.
 */
package com.quavarix.soutantivy.order;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

/**
 * Opens the logout confirmation dialog.
 */
class LogoutDialogOpener implements View.OnClickListener {

    final AccountFragment owner;

    LogoutDialogOpener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.infoDialog == null) {
            owner.infoDialog = new Dialog(owner.getActivity(), R.style.MyDialog);
        }
        // Setting the content view replaces the previous views, which is why the text and button
        // lookups come after this call on every open.
        owner.infoDialog.setContentView(R.layout.dialog_alert);
        owner.infoDialog.setCanceledOnTouchOutside(false);
        owner.infoDialog.show();
        owner.dialogContentView = (TextView) owner.infoDialog.findViewById(R.id.tvDialogContent);
        owner.dialogContentView.setText("退出登录?");
        // titleView and subtitleView end up holding the OK and Cancel buttons of this dialog.
        owner.titleView = (TextView) owner.infoDialog.findViewById(R.id.btnDialogOk);
        owner.subtitleView = (TextView) owner.infoDialog.findViewById(R.id.btnDialogCancel);
        owner.titleView.setOnClickListener(owner.onMenuClickListener);
        owner.subtitleView.setOnClickListener(owner.onMenuClickListener);
    }
}
