/*
 * Turns the reply of the getorderlist request into the fragment's orderList and puts a fresh
 * OrderAdapter, wired to an OrderItemListener, on the fragment's list view; a failed request only
 * shows a toast and leaves the list and its adapter as they were.
 */
package com.quavarix.soutantivy.order;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.adapter.OrderAdapter;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The order tab's list: each order becomes a map under the keys OrderAdapter and OrderItemListener read. */
class OrderListCallback2 extends RequestCallBack<String> {
    /**
     * Each order map gets these keys in this order; getString throws when an order lacks one,
     * which ends the parse at that order.
     */
    static final String[] KEYS = { "o_orderid", "o_status", "o_phone", "nickname", "oLongitude",
            "oLatitude", "o_voicepath", "o_address", "o_ctime", "o_voiceret", "o_score", "" };
    final OrderListFragment fragment;

    OrderListCallback2(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        fragment.toaster.showToast(fragment.getActivity(), "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        try {
            JSONObject json = new JSONObject(response.result);
            // The list is cleared only after the body parses as JSON; if rt isn't "1" it stays
            // empty, and a JSONException partway through keeps the orders added so far.
            fragment.orderList.clear();
            if ("1".equals(json.getString("rt"))) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    LinkedHashMap<String, String> order = new LinkedHashMap<String, String>();
                    for (String key : KEYS) {
                        order.put(key, item.getString(key));
                    }
                    fragment.orderList.add(order);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter is set even after a parse error, so the view shows whatever orderList
        // holds, including the old list when the body wasn't JSON.
        OrderAdapter adapter = new OrderAdapter(fragment.orderList, fragment.getActivity());
        adapter.setOnOrderActionListener(new OrderItemListener(this));
        fragment.orderListView.setAdapter(adapter);
    }
}
