/*
 * Guide screen button that opens SignInActivity and finishes GuideActivity, so pressing back from
 * sign-in does not return to the guide.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

/**
 * 跳转至登录页面
 */
class GuideSignInListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideSignInListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
        activity.finish();
    }
}
