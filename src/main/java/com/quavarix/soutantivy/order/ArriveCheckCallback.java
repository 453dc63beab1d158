/*
 * Handles the reply to an arrive check for one order. Network failure, or an rt other than "1",
 * shows the slow-network toast and closes the loading dialog. On rt "1" it parses the nested data
 * JSON and records the order id on driverInfo both as a string and as an int. It then opens
 * InServiceActivity when is_arrive is "0", or OrderMoneySend for any other value, both with
 * request code 8. A JSON parse error only closes the dialog.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.InServiceActivity;
import com.quavarix.soutantivy.OrderMoneySend;

import org.json.JSONException;
import org.json.JSONObject;

class ArriveCheckCallback extends RequestCallBack<String> {
    final OrderListFragment fragment;
    /**
     * Id of the order being checked; it is written to driverInfo only after a successful reply.
     */
    final String orderId;

    ArriveCheckCallback(OrderListFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        fragment.toaster.showToast(fragment.getActivity(), "网速太慢，请求不到哦~");
        fragment.loadingDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String responseString = response.result;
        Log.d("zz", "arg0" + responseString);
        try {
            JSONObject responseJson = new JSONObject(responseString);
            String rt = responseJson.getString("rt");
            if (rt.equals("1")) {
                String data = responseJson.getString("data");
                // The data field is read as a string and then parsed a second time as its own JSON
                // object.
                JSONObject dataJson = new JSONObject(data);
                final String is_arrive = dataJson.getString("is_arrive");
                fragment.loadingDialog.cancel();
                fragment.driverInfo.setOrderId(orderId);
                // A non-numeric orderId throws NumberFormatException here, which the JSONException
                // catch below does not cover; the dialog has already been cancelled by then.
                fragment.driverInfo.setNowScareOrderId(Integer.parseInt(orderId));
                if (is_arrive.equals("0")) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(),
                            InServiceActivity.class);
                    // The host activity starts the screen, so the result for request code 8 is
                    // delivered to the activity's onActivityResult and not to this fragment.
                    fragment.getActivity().startActivityForResult(intent, 8);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(),
                            OrderMoneySend.class);
                    fragment.getActivity().startActivityForResult(intent, 8);
                }
            } else {
                fragment.toaster.showToast(fragment.getActivity(), "网速太慢，请求不到哦~");
                fragment.loadingDialog.cancel();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.loadingDialog.cancel();
        }
    }
}
