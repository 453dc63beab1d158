/*
 * Handles the reply to saving a goods entry. The reply's rt value, and then the activity's five
 * goods input fields, decide which single message the loading dialog shows. Both an HTTP failure
 * and every reply end in a message, and no field is changed.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SendGoodsSaveCallback extends
        RequestCallBack<String> {
    final SendGoods activity;

    SendGoodsSaveCallback(SendGoods activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0,
                          String arg1) {
        // A network failure reports a slow connection, using the loading dialog as the message
        // display.
        activity.loadingDialog.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        // Logs the raw reply body at error level.
        Log.e("whh", "商品录入返回的数据" + arg0.result);

        // A reply without rt "1" shows "保存失败". Otherwise the first empty field in the order info,
        // content, number, unit price, price decides the message. "保存成功" shows only when all
        // five are filled.
        String rt = null;
        try {
            // A body that is not JSON or has no rt leaves rt null, which the next check treats
            // like any value other than "1".
            rt = new JSONObject(arg0.result).getString("rt");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Written as "1".equals(rt) so that a null rt does not throw here.
        if (!"1".equals(rt)) {
            activity.loadingDialog.show(activity, "保存失败");
        } else if (activity.infoInput.getText().toString().trim() == null  || "".equals(activity.infoInput.getText().toString().trim())) {
            activity.loadingDialog.show(activity, "请填写商品信息");
        } else if (activity.contentInput.getText().toString().trim() == null  || "".equals(activity.contentInput.getText().toString().trim())) {
            activity.loadingDialog.show(activity, "请填写商品内容");
        } else if (activity.numInput.getText().toString().trim() == null  || "".equals(activity.numInput.getText().toString().trim())) {
            activity.loadingDialog.show(activity, "请填写商品数量");
        } else if (activity.singlePriceInput.getText().toString().trim() == null  || "".equals(activity.singlePriceInput.getText().toString().trim())) {
            activity.loadingDialog.show(activity, "请填写商品单价");
        } else if (activity.priceInput.getText().toString().trim() == null  || "".equals(activity.priceInput.getText().toString().trim())) {
            activity.loadingDialog.show(activity, "请填写商品价格");
        } else {
            activity.loadingDialog.show(activity, "保存成功");
        }
    }
}
