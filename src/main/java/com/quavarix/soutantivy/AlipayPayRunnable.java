package com.quavarix.soutantivy;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

// Runs the Alipay payment and posts the result to the activity's handler
class AlipayPayRunnable implements Runnable {

    private final BalanceRecharge activity;
    private final String orderInfo;

    AlipayPayRunnable(BalanceRecharge activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // Build a PayTask object
        PayTask alipay = new PayTask(activity);
        // Start the payment with the order info
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
        activity.loadingDialog.cancel();
    }
}
