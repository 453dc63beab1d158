/*
 * Fills the nearby-drivers list from the server reply. When rt is "1", the owner's shared
 * nearbyDriverData list is emptied and refilled with one map per data entry, holding that entry's
 * name and apartkm. A new NearDriverAdapter over that list is then set on the nearby-driver list
 * view. Other rt values and network failures show the slow-network toast.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.adapter.NearDriverAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the nearby-driver list for the grab-order screen.
 */
class NearbyTeamCallback extends RequestCallBack<String> {
    private final ScareBuyingFragment owner;

    NearbyTeamCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
        Log.i("zxj", "---" + s);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("zxj", "\u9644\u8fd1\u961f\u5458\u7684\u6570\u636e\uff1a" + (String) responseInfo.result);
        if (responseInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                String rt = jsonObject.getString("rt");
                // The error value is discarded, but getString still throws when the key is absent.
                // That sends the reply to the catch before any list change.
                jsonObject.getString("error");
                if ("1".equals(rt)) {
                    // The list is emptied in place, so a later reply replaces the entries instead
                    // of appending to them.
                    if (owner.nearbyDriverData != null && !owner.nearbyDriverData.isEmpty()) {
                        owner.nearbyDriverData.clear();
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String name = item.getString("name");
                        String distance = item.getString("apartkm");
                        // Each entry gets a fresh map that is also left in the owner's paramMap
                        // field, so after the loop that field holds the last driver. For example,
                        // two entries give a list of two maps, and paramMap is the second one.
                        owner.paramMap = new HashMap<String, String>();
                        owner.paramMap.put("name", name);
                        owner.paramMap.put("apartkm", distance);
                        owner.nearbyDriverData.add(owner.paramMap);
                    }
                    NearDriverAdapter adapter = new NearDriverAdapter(owner.getActivity(), owner.nearbyDriverData);
                    owner.nearbyDriverList.setAdapter(adapter);
                } else {
                    owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
