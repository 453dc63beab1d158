package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额查询: keeps data.money as the balance the pay popup shows.
 */
class BalanceCallback extends RequestCallBack<String> {

    final OpeningMember activity;

    BalanceCallback(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.dismiss();
        activity.pickerAdapter.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject jo = new JSONObject(responseInfo.result);
            if ("1".equals(jo.getString("rt"))) {
                activity.balance = jo.getJSONObject("data").getString("money");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
