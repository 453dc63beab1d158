/*
 * Closes the Aboutwallet screen it was built with, whichever view is clicked.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 关闭页面
 */
class FinishClickListener implements View.OnClickListener {
    final Aboutwallet activity;

    FinishClickListener(Aboutwallet activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
