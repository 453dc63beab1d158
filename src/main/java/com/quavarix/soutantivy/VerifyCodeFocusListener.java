/*
 * Swaps the verification-code field's container background and icon as focus enters or leaves.
 * Focus gives them the highlighted drawables, and losing it gives them the plain ones.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

class VerifyCodeFocusListener implements View.OnFocusChangeListener {
    final RegisterVerify verify;

    VerifyCodeFocusListener(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void onFocusChange(View paramView, boolean isFocused) {
        if (isFocused) {
            Log.i("zxj", "验证码得到焦点");
            this.verify.codeInputLayout.setBackgroundResource(R.drawable.recharge_btn);
            this.verify.codeIcon.setBackgroundResource(R.drawable.verifycode_selected);
        } else {
            Log.i("zxj", "验证码失去焦点");
            // Losing focus restores the container and the icon together.
            this.verify.codeInputLayout.setBackgroundResource(R.drawable.no_recharge_btn);
            this.verify.codeIcon.setBackgroundResource(R.drawable.verifycode_unselect);
        }
    }
}
