/*
 * Interprets a grab-order result passed in as a plain string. On rt "1" it reads the server order
 * ID from data.orderid and asks the owner to call the customer at the cached number. It then
 * stores that ID in the shared info entity and enters the in-service flow. On rt "0" it shows a
 * toast chosen by the error code and reloads page 1 of the order list.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the grab result and opens the in-service screen.
 */
class GrabOrderResultHandler implements StringCallback {
    private final ScareBuyingFragment owner;
    private final String orderId;
    private final String customerName;

    GrabOrderResultHandler(ScareBuyingFragment owner, String orderId, String customerName) {
        this.owner = owner;
        this.orderId = orderId;
        this.customerName = customerName;
    }

    @Override
    public void onResult(String result) {
        // A null result counts as a failed request: it shows the toast, logs, and stops before
        // parsing.
        if (result == null) {
            owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
            Log.d("zz", "\u62a2\u5355\u65b9\u6cd5\u6709\u5f02\u5e38");
            return;
        }
        try {
            Log.i("zz", "\u62a2\u5355\u8fd4\u56de\u6570\u636e\uff1a" + result);
            JSONObject jsonObject = new JSONObject(result);
            String rt = jsonObject.getString("rt");
            // error is read even on success, so a reply without it throws here and nothing after
            // this line runs.
            String error = jsonObject.getString("error");
            if (rt.equals("1")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                int ordergjid = jsonObject1.getInt("orderid");
                owner.callCustomer(owner.cachedAddress, ordergjid, orderId, customerName);
                ScareBuyingFragment.infoEntity.setOrderId("" + ordergjid);
                owner.goInService("" + ordergjid);
            } else if (rt.equals("0")) {
                // Codes 1105, 1106, 1136 and 1137 each get their own toast, and only 1106 also
                // triggers the spoken notice. Any other code shows nothing but still leads to the
                // reload.
                if (error.equals("1105")) {
                    owner.loadingView.showToast(owner.getActivity(), "\u6682\u65e0\u66f4\u65b0\u62a2\u5355\u4fe1\u606f\uff01");
                }
                if (error.equals("1106")) {
                    owner.loadingView.showToast(owner.getActivity(), "\u624b\u6162\u4e86\uff0c\u4e0b\u6b21\u8981\u5feb");
                    owner.speakSlowNotice();
                }
                if (error.equals("1136")) {
                    owner.loadingView.showToast(owner.getActivity(), "\u60a8\u6709\u672a\u5b8c\u6210\u7684\u8ba2\u5355");
                }
                if (error.equals("1137")) {
                    owner.loadingView.showToast(owner.getActivity(), "\u62a2\u5355\u6b21\u6570\u5df2\u7528\u5b8c");
                }
                // Both the static page index and the entity's stored page are reset to 1 before
                // reloading, whatever the error code.
                ScareBuyingFragment.pageIndex = 1;
                ScareBuyingFragment.infoEntity.setScarePageNumber(1);
                owner.loadRobList(ScareBuyingFragment.pageIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
