/*
 * Handles the reply to an order status request made by OrderMoneySend: a successful reply either
 * shows the cancelled popup or marks an order as present and reloads it, and every outcome ends by
 * cancelling the loading dialog.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusCallback2 extends RequestCallBack<String> {
    final OrderMoneySend orderSend;

    OrderStatusCallback2(OrderMoneySend orderMoneySend) {
        this.orderSend = orderMoneySend;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        Log.d("zz", "123456" + messageEntity.result);
        if (messageEntity.result != null) {
            try {
                JSONObject jsonObject = new JSONObject(messageEntity.result);
                // Only rt equal to "1" acts on the reply; any other rt falls through to the dialog
                // cancel with no change to the screen.
                if (jsonObject.getString("rt").equals("1")) {
                    // Status "3" takes the cancelled path; every other status value records the
                    // order flag as 1 and reloads the order.
                    if (jsonObject.getJSONObject("data").getString("status").equals("3")) {
                        this.orderSend.showCancelledPopup();
                    } else {
                        this.orderSend.session.setOrderHave(1);
                        this.orderSend.loadOrder();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the try block whether parsing worked, failed or result was null, so the
        // dialog closes on every reply that arrives.
        this.orderSend.loadingDialog.cancel();
        Log.d("zz", "123456" + messageEntity.result);
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A transport failure only closes the dialog, with no message shown.
        this.orderSend.loadingDialog.cancel();
    }
}
