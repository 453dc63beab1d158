/*
 * Handles clicks for an activity's back control: a click on the view with id llBackView finishes
 * the held activity, and clicks from any other view do nothing.
 */
package com.quavarix.soutantivy;

import android.view.View;

class ActiveBackClickListener implements View.OnClickListener {
    final ActiveActivity active;

    ActiveBackClickListener(ActiveActivity activeActivity) {
        this.active = activeActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackView:
                this.active.finish();
                return;
            default:
                return;
        }
    }
}
