/*
 * Confirm button handler for a download. It sets the title and wait message on the owner's
 * progress dialog, then starts downloading owner.currentTag, the app URL stored by the version
 * check.
 */
package com.quavarix.soutantivy.order;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final AccountFragment owner;

    DownloadConfirmListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.progressDialog.setTitle("正在下载");
        owner.progressDialog.setMessage("请稍候...");
        owner.downloadApk(owner.currentTag);
    }
}
