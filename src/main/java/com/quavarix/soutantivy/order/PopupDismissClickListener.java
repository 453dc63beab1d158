/*
 * On a tap, logs the user out through the grab-tab fragment and then dismisses its userLockPopup,
 * in that order.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final ScareBuyingFragment fragment;

    PopupDismissClickListener(ScareBuyingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.logout();
        fragment.userLockPopup.dismiss();
    }
}
