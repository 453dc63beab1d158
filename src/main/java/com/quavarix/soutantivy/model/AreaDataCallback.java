/*
 * Passes the HTTP reply text to AreaActivity.parseAreaDatas.
 */
package com.quavarix.soutantivy.model;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

/** Hands the area tree reply to its AreaActivity. */
class AreaDataCallback extends RequestCallBack<String> {
    final AreaActivity activity;

    AreaDataCallback(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            activity.parseAreaDatas(responseInfo.result);
        } catch (JSONException e) {
            // A malformed reply is only printed, so the activity keeps its earlier arrays.
            e.printStackTrace();
        }
    }

    /**
     * A failed request is ignored; the wheels keep the arrays they had, which are empty before any
     * successful parse.
     */
    @Override
    public void onFailure(HttpException e, String msg) {
    }
}
