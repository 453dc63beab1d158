/*
 * Click handler that hands the action straight to InServiceActivity.scrapOrder, where all of its
 * logic lives.
 */
package com.quavarix.soutantivy;

import android.view.View;

class InServiceActionListener implements View.OnClickListener {
    final InServiceActivity activity;

    InServiceActionListener(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.scrapOrder();
    }
}
