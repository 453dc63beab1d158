/*
 * Handles the reply to a balance query for the recharge screen: it closes the loading dialog on
 * each handled path, then either writes the returned money value into the balance text or shows a
 * message. A network failure or empty body gets the slow-network message, while an rt other than
 * "1" or malformed JSON gets the request-failed message.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额查询回调
 */
class BalanceQueryCallback extends RequestCallBack<String> {

    final BalanceRecharge recharge;

    BalanceQueryCallback(BalanceRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        recharge.loadingDialog.cancel();
        recharge.messageDialog.show(recharge, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An empty body is treated like a network failure rather than parsed, since building a
        // JSONObject from "" throws.
        if (responseInfo.result.equals("")) {
            recharge.loadingDialog.cancel();
            recharge.messageDialog.show(recharge, "网速太慢，请求不到哦~");
        } else {
            try {
                JSONObject jo = new JSONObject(responseInfo.result);
                String rtCode = jo.getString("rt");
                // 成功获取数据
                if (rtCode.equals("1")) {
                    JSONObject obdata = jo.getJSONObject("data");
                    // The money string is shown exactly as sent, with no formatting; a missing
                    // data or money key throws and lands in the catch below.
                    String num = obdata.getString("money");
                    recharge.recordNumText.setText(num);
                    recharge.loadingDialog.cancel();
                } else {
                    recharge.loadingDialog.cancel();
                    recharge.messageDialog.show(recharge, "请求失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                recharge.loadingDialog.cancel();
                recharge.messageDialog.show(recharge, "请求失败");
            }
        }
    }

}
