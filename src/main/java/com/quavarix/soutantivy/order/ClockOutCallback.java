/*
 * Handles the server reply to a go-off-duty request in the same way as the clock-in callback. The
 * loading dialog is cancelled on every reply, and a failure or an empty body shows the
 * slow-network toast. When rt is "1" the title shows the go-to-office image and the shared info
 * entity is set to office 2. The empty-state image, hint and strategy text then replace the order
 * list and both count badges.
 */
package com.quavarix.soutantivy.order;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the UI when the driver clocks out.
 */
class ClockOutCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;

    ClockOutCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        owner.loadingDialog.cancel();
        owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("whh", "下班返回的数据" + (String) responseInfo.result);
        owner.loadingDialog.cancel();
        if (TextUtils.isEmpty((CharSequence) responseInfo.result)) {
            owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
        } else {
            try {
                JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                // Any other rt value leaves the duty state and the screen untouched, and so does a
                // missing rt, for which optString gives an empty string.
                if ("1".equals(jsonObject.optString("rt"))) {
                    owner.titleText.setBackgroundResource(R.drawable.go_to_office);
                    ScareBuyingFragment.infoEntity.setOffice(2);
                    // These three views are the same empty-state set that OrderListCallback shows
                    // when a page has no orders.
                    owner.showUpImage.setVisibility(View.VISIBLE);
                    owner.showBigHintText.setVisibility(View.VISIBLE);
                    owner.orderStrategyText.setVisibility(View.VISIBLE);
                    owner.orderListView.setVisibility(View.GONE);
                    owner.appointmentCountText.setVisibility(View.GONE);
                    owner.realOrderCountText.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
