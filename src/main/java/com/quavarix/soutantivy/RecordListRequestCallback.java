/*
 * Fills the recording list popup of InServiceActivity from the server reply, closing the progress
 * dialog first on both paths. A reply with "Code" "100" and a non-empty "Data" array becomes
 * PhoneRecordEntity items, which are appended to phoneRecords and bound to phoneRecordListView.
 */
package com.quavarix.soutantivy;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc：获取录音列表返回的数据
 */
class RecordListRequestCallback extends RequestCallBack<String> {
    final InServiceActivity activity;

    RecordListRequestCallback(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.progressDialog.cancel();
        Toast.makeText(activity, "网速太慢，请求不到哦~", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        activity.progressDialog.cancel();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(stringResponseInfo.result);
            String code = jsonObject.getString("Code");
            // Other codes, and an empty array, leave the list and adapter untouched.
            if ("100".equals(code)) {
                JSONArray array = jsonObject.getJSONArray("Data");
                if (array.length() == 0) {
                } else {
                    for (int i = 0; i < array.length(); i++) {
                        // callFlags, called and caller are read and discarded, but getString
                        // throws when any is missing, so each element must carry all five keys.
                        JSONObject object = array.getJSONObject(i);
                        // selectedRecord is reassigned for each element and ends up holding the
                        // last one; recordTime is stored through setYear.
                        activity.selectedRecord = new PhoneRecordEntity();
                        object.getString("callFlags");
                        object.getString("called");
                        object.getString("caller");
                        String fileName = object.getString("fileName");
                        String recordTime = object.getString("recordTime");
                        activity.selectedRecord.setFileName(fileName);
                        activity.selectedRecord.setYear(recordTime);
                        // phoneRecords is appended to, not cleared, and
                        // InServiceDialogCancelListener empties it when the popup closes. A
                        // JSONException midway keeps the entries already added but skips attaching
                        // the adapter.
                        activity.phoneRecords.add(activity.selectedRecord);
                        activity.phoneRecordAdapter.setRecords(activity.phoneRecords);
                    }
                    activity.phoneRecordListView.setAdapter(activity.phoneRecordAdapter);
                    activity.phoneRecordAdapter.notifyDataSetChanged();
                    if (activity.phoneRecords != null) {
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
