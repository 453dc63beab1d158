/*
 * Turns the withdrawal-history reply into WithdrawRecord rows for WithdrawDepositSencond. When rt
 * is "1", each data element's money, optime and status become a record with a fixed title, status
 * text mapped from codes 1 to 3, and money suffixed with 元. Records are appended to
 * activity.records, then a new WithdrawAdapter is set on withdrawListView. Other rt values and
 * network failures leave the list unchanged, and a JSON error only prints a stack trace.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.adapter.WithdrawAdapter;
import com.quavarix.soutantivy.model2.WithdrawRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WithdrawRecordCallback extends RequestCallBack<String> {
    private final WithdrawDepositSencond activity;

    WithdrawRecordCallback(WithdrawDepositSencond activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            String rt = jsonObject.getString("rt");
            if (rt.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsoncontent = jsonArray.getJSONObject(i);
                    String money = jsoncontent.getString("money");
                    String optime = jsoncontent.getString("optime");
                    String status = jsoncontent.getString("status");
                    Log.e("whh", "status--------" + status);
                    // A status outside "1" to "3" is shown as the raw code text.
                    if (status.equals("1")) {
                        status = "审核中";
                    } else if (status.equals("2")) {
                        status = "成功";
                    } else if (status.equals("3")) {
                        status = "失败";
                    }

                    // For example, money "50" is shown as "50元".
                    WithdrawRecord record = new WithdrawRecord("提现", optime, status, money + "元");
                    // records accumulates, so a repeated request shows the earlier rows again
                    // followed by the new ones.
                    activity.records.add(record);
                }
                activity.adapter = new WithdrawAdapter(activity, activity.records);
                activity.withdrawListView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
