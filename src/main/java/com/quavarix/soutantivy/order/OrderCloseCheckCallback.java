/*
 * Checks a status reply for the current user and order. With rt "1", an is_lock of "1" sets the
 * owner's isLocating flag and shows the user-lock popup. Otherwise a status of "3" resets the
 * shared order state to "0" and sets orderHave to 1. A failed request is only logged and shows no
 * toast.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks whether the user is locked or the order has been closed.
 */
class OrderCloseCheckCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;

    OrderCloseCheckCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Log.d("zz", "请求判断用户是否关闭订单 异常");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A null body or an rt other than "1" leaves all state unchanged.
        if (responseInfo.result != null) {
            try {
                JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                String rt = jsonObject.getString("rt");
                if (rt.equals("1")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String isLockStatus = jsonObject1.getString("is_lock");
                    if (isLockStatus.equals("1")) {
                        // 用户被锁定
                        owner.isLocating = true;
                        owner.showUserLockPopup();
                    } else {
                        // status is read only when the user is not locked, so a locked reply does
                        // not need a status key.
                        String orderStatus = jsonObject1.getString("status");
                        if (orderStatus.equals("3")) {
                            // 用户已关闭订单
                            ScareBuyingFragment.infoEntity.setOrderState("0");
                            ScareBuyingFragment.infoEntity.setOrderHave(1);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
