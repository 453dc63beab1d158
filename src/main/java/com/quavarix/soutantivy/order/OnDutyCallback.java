package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Reply to the go-online request: success only logs the body, and failure shows the slow-network
 * toast.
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
    }
}
