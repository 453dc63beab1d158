/*
 * Handles clicks on the share mask: the mask image dismisses the owner's share window, and the
 * text view calls loadInviteUrl while leaving the window open. Other view IDs are ignored.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * Handles the mask click and the "lookup reward" action.
 */
class DialogMaskClickListener implements View.OnClickListener {
    private final ScareBuyingFragment owner;

    DialogMaskClickListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_mask_img:
                owner.shareWindow.dismiss();
                break;
            case R.id.dialog_mask_text_view:
                owner.loadInviteUrl();
                break;
        }
    }
}
