/*
 * Closes the offline and real-name dialogs if they exist, then starts the real-name authentication
 * activity with a "type" extra of "0". The null checks are the same as in
 * CancelTimersClickListener, so either dialog may never have been created.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.view.View;

import com.quavarix.soutantivy.RealNameAuthenticationAcitvity;

/**
 * Opens the real-name authentication screen.
 */
class RealNameClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    RealNameClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.offlineDialog != null) {
            owner.offlineDialog.cancel();
        }
        if (owner.realNameDialog != null) {
            owner.realNameDialog.cancel();
        }
        Intent intent = new Intent(owner.getActivity(), RealNameAuthenticationAcitvity.class);
        intent.putExtra("type", "0");
        owner.startActivity(intent);
    }
}
