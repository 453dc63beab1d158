/*
 * Receives the verification code that the SMS receiver posts as message 1 under "messagecode". It
 * fills the code into the password field.
 */
package com.quavarix.soutantivy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SignInCodeHandler extends
        Handler {

    final SignInActivity activity;

    SignInCodeHandler(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String codeMsg;
        switch (msg.what) {
            case 1:
                Bundle b = msg.getData();
                codeMsg = b.getString("messagecode");
                Log.d("zz","codeMsg" + codeMsg);
                // The code is filled in, and the sign-in button enabled, only when the phone field
                // holds more than 10 characters. loginState becomes 2 either way.
                if (activity.phoneEdit.getText().length() > 10) {
                    activity.passwordEdit.setText(codeMsg);
                    activity.signInButton.setBackgroundResource(R.drawable.click_solid_true);
                }
                activity.loginState = 2;
                break;
            default:
                break;
        }
    }
};
