package com.quavarix.soutantivy;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通会员: on success opens the receipt for data.order_sn.
 */
class AddMemberCallback extends RequestCallBack<String> {

    final OpeningMember activity;

    AddMemberCallback(OpeningMember activity) {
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
                Intent intent = new Intent(activity, MemberOpeningWin.class);
                intent.putExtra("order_sn", jo.getJSONObject("data").getString("order_sn"));
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.pickerAdapter.show(activity, "开通失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
