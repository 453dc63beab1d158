/*
 * Loads the message list, closes the loading dialog on any answer, and shows the newest entry in
 * the order row. A network failure and an unparsable answer each get their own tip; an rt other
 * than "1" returns silently.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model2.MessageCenterInfo;
import com.quavarix.soutantivy.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the message center's order row with the latest order message (its mobile masked as the
 * list masks it).
 */
class NewsCenterCallback extends RequestCallBack<String> {
    final MessageCenterActivity activity;

    NewsCenterCallback(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.cancel();
        activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.cancel();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            if (!"1".equals(json.getString("rt"))) {
                return;
            }
            JSONArray data = json.getJSONArray("data");
            // Each item's nowtime is parsed as a number and split into a date and a time string;
            // items are appended to the activity's list.
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                long nowtime = Long.parseLong(item.getString("nowtime"));
                activity.messages.add(new MessageCenterInfo(DateUtils.formatDate(nowtime),
                        DateUtils.formatTime(nowtime), item.getString("content")));
            }
            // No messages: the order row keeps its old text.
            if (activity.messages.isEmpty()) {
                return;
            }
            // The first entry in the list is the one shown.
            MessageCenterInfo latest = activity.messages.get(0);
            String content = latest.getContent();
            // Masks the mobile when characters 4 to 14 are a valid phone: "ABCD13812345678X" keeps
            // "ABCD138", gets "****", then keeps from index 11, giving "ABCD138****5678X".
            if (content.length() >= 15 && activity.isValidPhone(content.substring(4, 15))) {
                content = content.substring(0, 7) + "****" + content.substring(11);
            }
            activity.orderTimeText.setText(latest.getTime());
            activity.orderContentText.setText(content);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.toastHelper.show(activity, "数据加载失败，请稍后再试~");
        }
    }
}
