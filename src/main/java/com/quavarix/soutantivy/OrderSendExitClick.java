/*
 * On click, closes the order screen's popup, sets result code 2 and finishes the activity.
 */
package com.quavarix.soutantivy;

import android.view.View;

class OrderSendExitClick implements View.OnClickListener {
    final OrderMoneySend orderSend;

    OrderSendExitClick(OrderMoneySend orderMoneySend) {
        this.orderSend = orderMoneySend;
    }

    @Override
    public void onClick(View v) {
        this.orderSend.popupWindow.dismiss();
        // The result is set before finish so that it is delivered to the activity that started
        // this one.
        this.orderSend.setResult(2);
        this.orderSend.finish();
    }
}
