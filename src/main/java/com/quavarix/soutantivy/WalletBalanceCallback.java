/*
 * Handles one page of wallet transaction records for WalletActivity. Each element of the data
 * array becomes a TransactionRecord, labelled from type and signed from inout, with its amount and
 * time. Records are appended to activity.items and the whole list is pushed to walletAdapter. A
 * page of exactly 10 records turns pull-to-load on; any other count turns it off.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model2.TransactionRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Callback handler — parses balance API response and populates transaction history list
class WalletBalanceCallback extends RequestCallBack<String> {
    private final WalletActivity activity;

    WalletBalanceCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.cancel();
        activity.toaster.show(activity, "网速太慢，请求不到哦~");
        // Only a page above 1 is lowered, so page never drops below 1 here. For example, a failed
        // load with page 3 leaves page 2.
        if (activity.page > 1) {
            activity.page--;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.cancel();
        Log.e("whh", "余额返回数据：---" + responseInfo.result);
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            // optString returns "" for a missing rt, error or data, while getJSONArray below
            // throws, so only the data array is required.
            String rt = jsonObject.optString("rt");
            String error = jsonObject.optString("error");
            String data = jsonObject.optString("data");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String type = jsonObject1.getString("type");
                String inout = jsonObject1.getString("inout");
                String amount = jsonObject1.getString("amount");
                String optime = jsonObject1.getString("optime");
                TransactionRecord wal = new TransactionRecord();
                // symbol starts empty, so an inout other than "1" or "2" shows no sign.
                String symbol = "";
                // A type outside "1" to "8" sets no label, but the record is still added.
                if (type.equals("1")) {
                    wal.setServiceMoney("订单收款");
                } else if (type.equals("2")) {
                    wal.setServiceMoney("充值");
                } else if (type.equals("3")) {
                    wal.setServiceMoney("服务费");
                } else if (type.equals("4")) {
                    wal.setServiceMoney("红包");
                } else if (type.equals("5")) {
                    wal.setServiceMoney("提现成功");
                } else if (type.equals("6")) {
                    wal.setServiceMoney("提现审核中");
                } else if (type.equals("7")) {
                    wal.setServiceMoney("提现审核失败");
                } else if (type.equals("8")) {
                    wal.setServiceMoney("支付会员");
                }

                if (inout.equals("1")) {
                    symbol = "+";
                } else if (inout.equals("2")) {
                    symbol = "-";
                }
                wal.setInout(symbol);
                wal.setServiceMoneyNumber(amount);
                wal.setTime(optime);
                activity.items.add(wal);
            }

            Log.i("zxj", "请求到的余额条数：--" + jsonArray.length());
            // Exactly 10 rows counts as a full page. For example, 10 rows enables loading more and
            // 7 rows disables it. A last page holding exactly 10 rows still enables it.
            if (jsonArray.length() == 10) {
                activity.walletList.setPullLoadEnable(true);
                Log.i("zxj", "显示上拉加载");
            } else {
                activity.walletList.setPullLoadEnable(false);
                Log.i("zxj", "不显示上拉加载");
            }

            // items accumulates across pages, so the adapter receives every record loaded so far,
            // not just this page.
            activity.walletAdapter.setEntries(activity.items);
            Log.i("zxj", "展示的总数据条数：---" + activity.items.size());

        } catch (JSONException e) {
            e.printStackTrace();
            activity.toaster.show(activity, "数据解析失败，请稍后再试~");
        }
    }
}
