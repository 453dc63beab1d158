/*
 * When the popup closes, the owner's window alpha is set back to 1.0, full opacity.
 */
package com.quavarix.soutantivy.order;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final AccountFragment owner;

    PopupDismissListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.setWindowAlpha(1.0f);
    }
}
