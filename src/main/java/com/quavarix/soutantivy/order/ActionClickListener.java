package com.quavarix.soutantivy.order;

import android.view.View;

/**
 * Shows the action mask layer on the grab-order screen.
 */
class ActionClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    ActionClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only opens the mask layer.
        owner.showMaskLayer();
    }
}
