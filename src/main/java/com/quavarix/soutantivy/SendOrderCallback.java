/*
 * Handles the reply to the order send request from OrderMoneySend. A non-null reply converts
 * gender to its text form, then on rt "1" opens CallPhoneWaitingActivity with the name and that
 * text, and otherwise shows the network toast. A null reply does nothing.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SendOrderCallback extends RequestCallBack<String> {
    final OrderMoneySend orderSend;

    SendOrderCallback(OrderMoneySend orderMoneySend) {
        this.orderSend = orderMoneySend;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {

        Log.d("zz", String.valueOf(messageEntity.result));


        try {
            if (messageEntity.result != null) {
                JSONObject jsonObject = new JSONObject(messageEntity.result);

                // A reply without rt throws before gender is converted and only prints a stack
                // trace.
                String rt = jsonObject.getString("rt");

                // turn the gender code into the form of address passed on to the waiting screen
                if ("0".equals(this.orderSend.gender)) {
                    this.orderSend.gender = "\u5148\u751f";
                } else if ("1".equals(this.orderSend.gender)) {
                    this.orderSend.gender = "\u5148\u751f";
                } else {
                    this.orderSend.gender = "\u5973";
                }
                // gender is overwritten before rt is checked, so it holds the converted text even
                // when the send did not succeed.
                if ("1".equals(rt)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", this.orderSend.userName);
                    intent.putExtra("sex", this.orderSend.gender);
                    // setClass names the target directly; OrderMoneySend is not finished here, so
                    // it stays below the waiting screen.
                    intent.setClass(this.orderSend, CallPhoneWaitingActivity.class);
                    this.orderSend.startActivity(intent);
                } else {
                    this.orderSend.toast.showToast(this.orderSend, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A transport failure shows the same toast as an unsuccessful reply.
     */
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.orderSend.toast.showToast(this.orderSend, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }
}
