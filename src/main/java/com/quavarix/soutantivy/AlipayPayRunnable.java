/*
 * Runs an Alipay PayTask.pay call inside a Runnable, so the call happens on whichever thread
 * executes it, then passes the result string to the owning activity's Handler as message what 1
 * and cancels that activity's loading dialog. Two package constructors take the handler and dialog
 * from a BalanceRecharge or a BuyRobCustomerPowerActivity. Both fields are read when the runnable
 * is built, so a later change to them on the activity is not seen.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

// Runs the Alipay payment and posts the result to the activity's handler
class AlipayPayRunnable implements Runnable {

    private final Activity activity;
    private final Handler handler;
    private final Dialog loadingDialog;
    private final String orderInfo;

    AlipayPayRunnable(BalanceRecharge activity, String orderInfo) {
        this(activity, activity.handler, activity.loadingDialog, orderInfo);
    }

    AlipayPayRunnable(BuyRobCustomerPowerActivity activity, String orderInfo) {
        this(activity, activity.handler, activity.dialog, orderInfo);
    }

    private AlipayPayRunnable(Activity activity, Handler handler, Dialog loadingDialog, String orderInfo) {
        this.activity = activity;
        this.handler = handler;
        this.loadingDialog = loadingDialog;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // Build a PayTask object
        PayTask alipay = new PayTask(activity);
        // Start the payment with the order info
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        // Receivers can tell a payment result apart by what == 1; the raw result string travels in
        // obj.
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
        loadingDialog.cancel();
    }
}
