/*
 * Broadcast receiver for incoming SMS. It rebuilds each PDU in the intent as a message, passes the
 * body to extractSixDigitCode, and forwards any non-empty result to verify.handler as a what-1
 * message carrying the code under "messagecode".
 */
package com.quavarix.soutantivy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

class SmsReceiver extends BroadcastReceiver {
    final RegisterVerify verify;

    SmsReceiver(RegisterVerify registerVerify) {
        this.verify = registerVerify;
    }

    public void onReceive(Context context, Intent paramIntent) {
        SmsMessage msg = null;
        // The intent must carry a "pdus" extra; if the extras bundle or the array is null, this
        // throws.
        Object[] pdusObj = (Object[]) paramIntent.getExtras().get("pdus");
        for (Object x : pdusObj) {
            byte[] data = (byte[]) x;
            msg = SmsMessage.createFromPdu(data);
            String messageBody = msg.getMessageBody();
            Log.d("zz", "message");

            // PDUs without an originating address are skipped.
            if (!TextUtils.isEmpty(msg.getOriginatingAddress())) {
                String messagecode = verify.extractSixDigitCode(messageBody);
                if (!TextUtils.isEmpty(messagecode)) {
                    // Each PDU is checked on its own, so one broadcast can send several messages
                    // to the handler.
                    Message tempMessage = new Message();
                    tempMessage.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("messagecode", messagecode);
                    tempMessage.setData(bundle);
                    verify.handler.sendMessage(tempMessage);
                }
            }
        }
    }
}
