/*
 * Parses the message-centre reply for SystemNotifications. It cancels the loading dialog and
 * appends one MessageCenterInfo per element of the data array to notificationList. It then builds
 * a fresh MessageCenterAdapter over that list and sets it on listView. Network failure shows a
 * toast. On malformed JSON, entries parsed before the error stay in notificationList but no
 * adapter is set, and a load-failure toast appears.
 */
package com.quavarix.soutantivy;

import com.baidu.android.common.logging.Log;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.adapter.MessageCenterAdapter;
import com.quavarix.soutantivy.model2.MessageCenterInfo;
import com.quavarix.soutantivy.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageCenterCallback extends RequestCallBack<String> {
    private final SystemNotifications activity;

    MessageCenterCallback(SystemNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.cancel();
        activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        activity.loadingDialog.cancel();
        Log.e("whh", "消息中心返回的数据" + responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // rt and error are read with getString, so both keys must exist or parsing ends in the
            // catch block.
            String rt = json.getString("rt");
            String error = json.getString("error");
            JSONArray dataArray = (JSONArray) json.get("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject obj = (JSONObject) dataArray.get(i);
                // 消息id
                String id = obj.getString("id");
                // 当前司机
                String driver_id = obj.getString("driver_id");
                // 回复内容
                String content = obj.getString("content");
                // 消息时间
                String nowtime = obj.getString("nowtime");
                if (nowtime != null) {
                    // nowtime is parsed as a long and formatted twice: formatDate gives the date
                    // part and formatTime gives the time part of the entry.
                    MessageCenterInfo dateBean = new MessageCenterInfo(DateUtils.formatDate(Long.parseLong(nowtime)), DateUtils.formatTime(Long.parseLong(nowtime)), content);
                    // Entries are appended, so a repeated request adds to whatever
                    // notificationList already holds.
                    activity.notificationList.add(dateBean);

                }

            }
            Log.e("whh", "解析之后的数据" + activity.notificationList.toString());
            // A new adapter is created on each reply rather than refreshing an existing one.
            activity.notificationAdapter = new MessageCenterAdapter(activity, activity.notificationList);
            activity.listView.setAdapter(activity.notificationAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.toastHelper.show(activity, "数据加载失败，请稍后再试~");
        }

    }

}
