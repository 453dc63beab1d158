/*
 * Handles a grab-order reply through the xUtils request callback. A body whose rt field is "1"
 * opens the waiting screen for the order ID and customer name captured at construction. Any other
 * rt value, or a network failure, shows the slow-network toast.
 */
package com.quavarix.soutantivy.order;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response and either continues with the order
 * or shows an error message.
 */
class GrabOrderCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;
    private final String orderId;
    private final String customerName;

    GrabOrderCallback(ScareBuyingFragment owner, String orderId, String customerName) {
        this.owner = owner;
        this.orderId = orderId;
        this.customerName = customerName;
    }

    /**
     * A failed request toasts an error message.
     */
    @Override
    public void onFailure(HttpException e, String s) {
        owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A null body is ignored without any toast, unlike a failed request.
        if (responseInfo.result != null) {
            try {
                JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                // getString throws when rt is absent, so control goes to the catch. The catch only
                // prints the stack trace, and the user sees nothing.
                String rt = jsonObject.getString("rt");
                if ("1".equals(rt)) {
                    owner.openWaitingActivity(orderId, customerName);
                } else {
                    owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
