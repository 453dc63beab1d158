/*
 * Swaps the phone field's container background and icon as focus enters or leaves. Focus gives
 * them the highlighted drawables, and losing it gives them the plain ones.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final RegisterVerify verify;

    PhoneFocusListener(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void onFocusChange(View paramView, boolean isFocused) {
        if (isFocused) {
            Log.i("zxj", "手机号得到焦点");
            this.verify.phoneInputLayout.setBackgroundResource(R.drawable.recharge_btn);
            this.verify.phoneIcon.setBackgroundResource(R.drawable.phonenum_selected);
        } else {
            Log.i("zxj", "手机号失去焦点");
            this.verify.phoneInputLayout.setBackgroundResource(R.drawable.no_recharge_btn);
            this.verify.phoneIcon.setBackgroundResource(R.drawable.phonenum_unselect);
        }
    }
}
