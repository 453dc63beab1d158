/*
 * Any click sets result code 7 on WalletActivity and finishes it; a caller that started it for a
 * result receives 7.
 */
package com.quavarix.soutantivy;

import android.view.View;

class WalletCloseClickListener implements View.OnClickListener {
    private final WalletActivity activity;

    WalletCloseClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(7);
        activity.finish();
    }
}
