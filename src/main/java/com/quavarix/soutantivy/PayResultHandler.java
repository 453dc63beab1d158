/*
 * Handles the purchase's pay result on the handler's thread: only messages with what 1 count, and
 * their obj must be the result string.
 */
package com.quavarix.soutantivy;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quavarix.soutantivy.crypto.PayResult;

/** Takes the Alipay result of a grab-credit purchase and shows success or failure. */
class PayResultHandler extends Handler {
	final BuyRobCustomerPowerActivity activity;

	PayResultHandler(BuyRobCustomerPowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what != 1) {
			return;
		}
		String resultStatus = new PayResult((String) message.obj).getResultStatus();
		// 9000 shows success and 8000 a pending tip with neither screen; any other status,
		// including a missing one, shows failure.
		if (TextUtils.equals(resultStatus, "9000")) {
			activity.showPaySuccess();
		} else if (TextUtils.equals(resultStatus, "8000")) {
			activity.messageTip.showTip(activity, "支付结果确认中");
		} else {
			activity.showPayFailed();
		}
	}
}
