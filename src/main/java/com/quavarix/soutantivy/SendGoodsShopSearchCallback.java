package com.quavarix.soutantivy;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendGoodsShopSearchCallback implements StringCallback {
    final SendGoods activity;

    SendGoodsShopSearchCallback(SendGoods activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result == null || result == "") {
            activity.loadingDialog.show(activity, "网速太慢，请求不到哦~");
        } else {

            JSONObject o;


            try {
                o = new JSONObject(result);
                String rt = o.getString("rt");
                String error = o.getString("error");
                // Only rt "1" changes the list. rt "0" and any other value leave it as it was. The
                // "error" key must exist, or the reply is dropped with an error message.
                if (rt.equals("1")) {
                    JSONArray userIndustryItems = o.getJSONArray("data");
                    Log.e("商家返回数据", "" + userIndustryItems);
                    // An rt "1" reply with no data still adds one placeholder entry.
                    if (userIndustryItems.length() == 0) {
                        SendGoods.selectedNames.add("没有查找到类似商家");
                    }
                    for (int i = 0; i < userIndustryItems.length(); i++) {
                        JSONObject userGoodsItem = userIndustryItems.getJSONObject(i);
                        String nameString = userGoodsItem.getString("name").toString();
                        // Names are appended to the shared static list. Nothing here clears
                        // earlier results.
                        SendGoods.selectedNames.add("" + nameString);


                    }
                    activity.searchShopsInput.setAdapter(new ArrayAdapter<String>(activity,
                            android.R.layout.simple_dropdown_item_1line, SendGoods.selectedNames));
                } else if (rt.equals("0")) {
                }

            } catch (JSONException e) {
                // A missing key lands here, and a message is shown.
                e.printStackTrace();
                activity.loadingDialog.show(activity, "请求失败，请稍后再试~");
            }
        }
    }
}
