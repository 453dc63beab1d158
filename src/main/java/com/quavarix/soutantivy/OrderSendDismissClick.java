/*
 * Closes the order screen's popup on click and does nothing else; the activity stays open and no
 * result is set.
 */
package com.quavarix.soutantivy;

import android.view.View;

class OrderSendDismissClick implements View.OnClickListener {
    final OrderMoneySend orderSend;

    OrderSendDismissClick(OrderMoneySend orderMoneySend) {
        this.orderSend = orderMoneySend;
    }

    @Override
    public void onClick(View v) {
        this.orderSend.popupWindow.dismiss();
    }
}
