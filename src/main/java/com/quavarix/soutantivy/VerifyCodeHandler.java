/*
 * Receives codes that SmsReceiver posts as what-1 messages and auto-fills the code field. The fill
 * happens only when the phone field holds more than 10 characters. Sign-in is then highlighted and
 * verifyState set to 2. Setting the text also fires VerifyCodeTextWatcher.
 */
package com.quavarix.soutantivy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class VerifyCodeHandler extends Handler {
    final RegisterVerify verify;

    VerifyCodeHandler(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1:
                Bundle bundle = paramMessage.getData();
                String codeMsg = bundle.getString("messagecode");
                Log.d("zz", "codeMsg" + codeMsg);
                // More than 10 means at least 11, as with a full 11-digit number; with shorter
                // input the code is dropped.
                if (this.verify.phoneInput.getText().length() > 10) {
                    this.verify.codeInput.setText(codeMsg);
                    this.verify.signInButton.setBackgroundResource(R.drawable.click_solid_true);
                    this.verify.verifyState = 2;
                }
                break;
        }
    }
}
