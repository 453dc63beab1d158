/*
 * Parses the business report reply and fills the Business screen: the totals go into the num and
 * money views and each list item becomes a string map in the shared static Business.records list.
 * The adapter is rebuilt from that list after success, after an rt other than "1" and after a
 * parse error, so the list shows whatever records holds at that moment. A null or empty reply
 * shows only the slow-network message and leaves the list untouched.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.quavarix.soutantivy.adapter.BusinessMapAdapter;
import com.quavarix.soutantivy.net.StringCallback;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 业务列表数据回调
 * {@link Business}
 */
class BusinessDataCallback implements StringCallback {
    /**
     * Used here only for logging after a successful parse.
     */
    final String userId;

    final Business business;

    BusinessDataCallback(Business business, String userId) {
        this.business = business;
        this.userId = userId;
    }

    @Override
    public void onResult(String result) {
        Log.i("DevLog", "业务报表数据-----" + result);
        if (result == null || result.isEmpty()) {
            business.messageDialog.show(business, "网速太慢，请求不到哦~");
        } else {
            System.out.println(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String failStatus = jsonObject.getString("rt");
                // The error key is read before rt is checked, so a reply without it throws here
                // and ends in the parse-failure branch.
                Log.e("failStatus====>", jsonObject.getString("error"));
                if (failStatus.equals("1")) {
                    // 统计数据
                    JSONObject dataobj = jsonObject.getJSONObject("data");
                    JSONObject count = dataobj.getJSONObject("count");
                    String all_over_price = count.getString("all_over_price"); // 成交总金额
                    String all_order_sum = count.getString("all_order_sum"); // 成交总订单数
                    count.getString("all_errands_price"); // 成交总交通费
                    // Totals are shown as the raw strings from the reply, so an all_order_sum of
                    // "12" appears as 12.
                    business.num.setText(all_order_sum);
                    business.money.setText(all_over_price);
                    // 数据列表
                    JSONArray listJsonArray = dataobj.getJSONArray("list");
                    Log.i("listJsonArray=======>", listJsonArray + "");
                    // Clearing first means a refresh replaces the earlier rows instead of
                    // appending to them.
                    if (Business.records != null && !Business.records.isEmpty()) {
                        Business.records.clear();
                    }
                    // Every item needs all ten fields, with level and score as ints. A missing one
                    // throws, leaving records partly filled.
                    for (int i = 0; i < listJsonArray.length(); i++) {
                        JSONObject json_data = listJsonArray.getJSONObject(i);
                        String b_avatar = json_data.getString("avatar");
                        String b_nickname = json_data.getString("nickname");
                        int b_level = json_data.getInt("level");
                        String b_ctime = json_data.getString("ctime");
                        String b_address = json_data.getString("address");
                        String b_voiceret = json_data.getString("voiceret");
                        int b_score = json_data.getInt("score");
                        String b_totalPrice = json_data.getString("over_price");
                        String b_errandsPrice = json_data.getString("errands_price");
                        String b_useTime = json_data.getString("use_time");
                        // A fresh map per item is needed because each map is added to records by
                        // reference; reusing one would make every row show the last item.
                        // LinkedHashMap keeps the keys in insertion order, and level and score are
                        // stored as text, so level 3 becomes "3".
                        Business.currentRecord = new LinkedHashMap<>();
                        Business.currentRecord.put("b_avatar", b_avatar);
                        Business.currentRecord.put("b_nickname", b_nickname);
                        Business.currentRecord.put("b_level", "" + b_level);
                        Business.currentRecord.put("b_ctime", b_ctime);
                        Business.currentRecord.put("b_address", b_address);
                        Business.currentRecord.put("b_voiceret", b_voiceret);
                        Business.currentRecord.put("b_score", "" + b_score);
                        Business.currentRecord.put("b_totalPrice", "" + b_totalPrice);
                        Business.currentRecord.put("b_errandsPrice", "" + b_errandsPrice);
                        Business.currentRecord.put("b_useTime", b_useTime);
                        Business.records.add(Business.currentRecord);
                    }
                    Log.i("userid===>", "" + userId);
                } else if (failStatus.equals("0")) {
                }
                // Also reached when rt is not "1"; records was not cleared in that case, so the
                // rows from the previous load are shown again.
                business.adapter1 = new BusinessMapAdapter(Business.records, business);
                business.listview.setAdapter(business.adapter1);
            } catch (Exception e) {
                Log.e("DevLog", "业务报表数据解析失败", e);
                // Records may hold only the items read before the failure, and those are shown
                // together with the error message.
                business.adapter1 = new BusinessMapAdapter(Business.records, business);
                business.listview.setAdapter(business.adapter1);
                business.messageDialog.show(business, "数据解析失败~");
            }
        }

    }
}
