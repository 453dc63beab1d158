/*
 * Receives the reply to a client ID request and only writes its body to the debug log under the
 * tag "zz". A failed request is ignored, so nothing on screen changes.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Logs the server response to the client ID request.
 */
class ClientIdCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;

    ClientIdCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.d("zz", "cid" + (String) responseInfo.result);
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
