/*
 * Reply handler for the call request made from InServiceActivity. Every outcome is shown through
 * loadingDialog, with separate prompts for a failed request, a null body and any other reply.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 拨打电话回电接通监听器
 */
class InServiceCallRequestCallback extends RequestCallBack<String> {
    final InServiceActivity activity;

    InServiceCallRequestCallback(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.show(activity, "请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        // The null check comes first, so an empty reply gets the slow-network prompt instead of
        // the connecting prompt.
        if (stringResponseInfo.result == null) {
            activity.loadingDialog.show(activity, "网速太慢，请求不到哦~");
            return;
        }
        // The body content is never read; any non-null reply ends on this prompt.
        activity.loadingDialog.show(activity, "电话接通中，请确认");
    }
}
