/*
 * Click listener for SignInActivity. A tap on the view with id title_withdraw opens RegisterVerify
 * and finishes the sign-in screen; other ids do nothing.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

// Click handler — redirects to the registration verification page
class RegisterVerifyClickListener implements View.OnClickListener {
    private final SignInActivity activity;

    RegisterVerifyClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Title button
            case R.id.title_withdraw:

                activity.startActivity(new Intent(activity, RegisterVerify.class));
                activity.finish();
                break;
            default:
                break;
        }
    }
}
