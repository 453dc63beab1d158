// Stand-in for Alipay's PayTask (com.alipay.sdk.app, not served by any registry): a payment service is not
// rebuilt; pay() answers unpaid, a result whose resultStatus is 4000 (payment failed), never 9000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={};result={}";
    }
}
