/*
 * Receives the driver's stats reply as a string; null means the request failed and shows the
 * slow-network toast. On rt "1" it saves the good-review rate and the order count to driverInfo
 * and shows them in the fragment's views, with "%" after the rate. A status of "2", or an is_lock
 * of "1", in the same data logs the driver out. Other rt values and JSON errors change nothing on
 * screen.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCountCallback implements StringCallback {
    final OrderListFragment fragment;

    OrderCountCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String resultObj) {
        String result = resultObj;
        if (result == null) {
            fragment.toaster.showToast(fragment.getActivity(), "网速太慢，请求不到哦~");
        } else {
            Log.e("whh", "服务单数——-------" + result);
            try {
                JSONObject resultJson = new JSONObject(result);
                String rt = resultJson.getString("rt");
                // error is read with getString before rt is checked, so a reply without an error
                // key goes to the catch even when rt is "1".
                String error = resultJson.getString("error");
                if (rt.equals("1")) {
                    JSONObject dataJson = resultJson.getJSONObject("data");

                    Log.d("判断数据", dataJson + "");
                    fragment.driverInfo.setFeedbackRate(dataJson.getString("good"));
                    fragment.driverInfo.setOrderCount(dataJson.getInt("ordernum"));
                    // The shown text is read back from driverInfo, so the views show exactly what
                    // was stored. For example, a good value of "98" displays as "98%".
                    fragment.positiveRatioView.setText(fragment.driverInfo.getFeedbackRate()
                            + "%");
                    fragment.scareOrderCountView.setText(fragment.driverInfo
                            .getOrderCount() + "");

                    // status and is_lock are checked independently, so logout runs twice when
                    // status is "2" and is_lock is "1".
                    if (dataJson.getString("status").equals("1")) {

                    } else if (dataJson.getString("status").equals("2")) {
                        fragment.logout();
                    }

                    if (dataJson.getString("is_lock").equals("0")) {

                    } else if (dataJson.getString("is_lock").equals("1")) {
                        fragment.logout();
                    }

                } else if (rt.equals("0")) {
                    if (error.equals("1118")) {

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
