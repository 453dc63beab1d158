/*
 * Handles the invite-reward reply. On rt "1" it stores data.url1 in the owner's shareTitle field
 * and passes that value to shareToWeChat, with 0 as the first argument. A network failure shows
 * the slow-network toast.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the invite-reward response and triggers the share flow.
 */
class InviteRewardCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;

    InviteRewardCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("zxj", "\u9080\u8bf7\u6709\u5956\u6570\u636e:" + (String) responseInfo.result);
        // A null body or an rt other than "1" ends without any feedback. A missing key does too,
        // and only prints a stack trace.
        if (responseInfo.result != null) {
            try {
                JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                String rt = jsonObject.getString("rt");
                if ("1".equals(rt)) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // The value is kept on the owner, so it stays available after this callback
                    // returns.
                    owner.shareTitle = jsonObject1.getString("url1");
                    owner.shareToWeChat(0, owner.shareTitle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
