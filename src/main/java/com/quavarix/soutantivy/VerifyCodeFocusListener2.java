/*
 * Focus listener for the sign-in verify-code field. On focus gain it sets codeInputLayout and
 * codeIcon to recharge_btn and verifycode_selected, and on focus loss to the unselected pair,
 * logging each change. Both branches set both views, so the two always show matching states.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

// Focus change handler — switches icons and backgrounds for the verify-code field
class VerifyCodeFocusListener2 implements View.OnFocusChangeListener {
    private final SignInActivity activity;

    VerifyCodeFocusListener2(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Log.i("zxj", "验证码得到焦点");
            activity.codeInputLayout.setBackgroundResource(R.drawable.recharge_btn);
            activity.codeIcon.setBackgroundResource(R.drawable.verifycode_selected);
        } else {
            Log.i("zxj", "验证码失去焦点");
            activity.codeInputLayout.setBackgroundResource(R.drawable.no_recharge_btn);
            activity.codeIcon.setBackgroundResource(R.drawable.verifycode_unselect);
        }
    }
}
