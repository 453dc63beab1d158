/*
 * Handles the server reply to a go-on-duty request. Both paths first cancel the owner's loading
 * dialog, and a failure or an empty body shows the slow-network toast. A body whose rt field is
 * "1" sets the title background to the off-work image, marks the shared info entity as on duty
 * (office 1) and reloads the first page of the order list.
 */
package com.quavarix.soutantivy.order;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the UI when the driver clocks in.
 */
class ClockInCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;

    ClockInCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        owner.loadingDialog.cancel();
        owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("whh", "上班返回的数据" + (String) responseInfo.result);
        owner.loadingDialog.cancel();
        // TextUtils.isEmpty treats both a null body and an empty string as no reply.
        if (TextUtils.isEmpty((CharSequence) responseInfo.result)) {
            owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
        } else {
            try {
                JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                // optString returns an empty string when rt is missing, so a reply without it
                // changes nothing.
                if ("1".equals(jsonObject.optString("rt"))) {
                    owner.titleText.setBackgroundResource(R.drawable.get_off_work);
                    ScareBuyingFragment.infoEntity.setOffice(1);
                    // Back on duty, the list is loaded again as when a sub-tab is chosen.
                    owner.loadRobList(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
