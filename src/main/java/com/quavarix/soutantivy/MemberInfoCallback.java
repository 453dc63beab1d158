/*
 * Fills MemberOpeningWin's four text fields from the order reply. The loading dialog is dismissed
 * first in both onFailure and onSuccess, before any parsing.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员开通详情: pay type, pay time (Unix seconds), payee and amount of the order.
 */
class MemberInfoCallback extends RequestCallBack<String> {

    final MemberOpeningWin activity;

    MemberInfoCallback(MemberOpeningWin activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.dismiss();
        activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject jo = new JSONObject(responseInfo.result);
            if ("1".equals(jo.getString("rt"))) {
                JSONObject data = jo.getJSONObject("data");
                // Parsed before any field is set; the same value is used for both the date and the
                // time text.
                long time = Long.parseLong(data.getString("time"));
                activity.payTypeText.setText(data.getString("paytype"));
                activity.timeText.setText(DateUtils.formatDate(time) + " " + DateUtils.formatTime(time));
                activity.businessNameText.setText(data.getString("business_name"));
                // 元 is appended to the amount as received; for example, "30.00" shows as "30.00元".
                activity.moneyText.setText(data.getString("money") + "元");
            } else {
                activity.toastHelper.show(activity, "请求失败");
            }
        } catch (JSONException e) {
            // A bad body or a missing key is only logged. Fields set before the failing key keep
            // their new text; for example, if business_name is missing, pay type and time are
            // already filled.
            e.printStackTrace();
        }
    }
}
