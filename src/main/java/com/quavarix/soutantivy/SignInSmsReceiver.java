/*
 * Picks verification codes out of incoming SMS. Each PDU in the broadcast is decoded, and the
 * activity's extractSixDigitCode is applied to the body of any message with a non-empty sender. A
 * code found that way goes to the activity's handler as message 1, stored under "messagecode".
 */
package com.quavarix.soutantivy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;

class SignInSmsReceiver extends BroadcastReceiver {

	final SignInActivity activity;

	SignInSmsReceiver(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		String address;
		String messageBody;

		// Each PDU is checked on its own, so one broadcast can send several codes.
		for (Object pdu : pdus) {
			SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
			messageBody = smsMessage.getMessageBody(); // 短信正文
			address = smsMessage.getOriginatingAddress(); // 来源号码

			if (!TextUtils.isEmpty(address)) {
				String code = activity.extractSixDigitCode(messageBody);

				if (!TextUtils.isEmpty(code)) { // 取到验证码
					Message msg = new Message();
					msg.what = 1;
					Bundle b = new Bundle();
					b.putString("messagecode", code);
					msg.setData(b);
					activity.handler.sendMessage(msg);
				}
			}
		}
	}
}
