package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the go-online request: rt "1" sets the work status as the grab tab's clock callbacks
 * do, and failure shows the slow-network toast.
 */
class OnDutyCallback extends RequestCallBack<String> {
    final OrderListFragment fragment;

    OnDutyCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        fragment.toaster.showToast(fragment.getActivity(), "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String responseString = response.result;
        Log.e("whh", "上班返回的数据" + responseString);
        try {
            if ("1".equals(new JSONObject(responseString).optString("rt"))) {
                fragment.driverInfo.setOffice(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
