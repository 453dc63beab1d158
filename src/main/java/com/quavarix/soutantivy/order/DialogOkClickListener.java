package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** OK on the last menu row's dialog: closes it and dials the service line. */
class DialogOkClickListener implements View.OnClickListener {

    final AccountFragment owner;

    DialogOkClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.alertDialog.cancel();
        owner.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")));
    }
}
