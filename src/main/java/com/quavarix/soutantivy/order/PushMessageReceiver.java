/*
 * Handles push broadcasts whose extras carry an integer action code. Action 10001 carries a byte
 * payload that is decoded as JSON. Its badge, locKey and payload fields are logged, and a
 * non-empty payload field reloads the order list at the static page index. Action 10002 reads the
 * clientid extra, and other codes fall through the switch.
 */
package com.quavarix.soutantivy.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push broadcasts and reloads the order list when a payload arrives.
 */
class PushMessageReceiver extends BroadcastReceiver {
    private final ScareBuyingFragment owner;

    PushMessageReceiver(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GexinSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                // A null payload skips both the parsing and the raw-data log.
                if (payload != null) {
                    String data = new String(payload);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String badge = jsonObject.optString("badge");
                        Log.d("zz", "badge:" + badge);
                        String locKey = jsonObject.optString("locKey");
                        Log.d("zz", "locKey:" + locKey);
                        String payloadString = jsonObject.optString("payload");
                        Log.d("zz", "payloadString:" + payloadString);
                        // optString gives an empty string for a missing key, so only a payload
                        // field with content triggers the reload. Malformed JSON only prints a
                        // stack trace, and the raw data is still logged afterwards.
                        if (!TextUtils.isEmpty(payloadString)) {
                            owner.loadRobList(ScareBuyingFragment.pageIndex);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("zz", "Got Payload:" + data.toString());
                }
                break;
            case 10002:
                // 获取ClientID(CID)
                bundle.getString("clientid");
                break;
        }
    }
}
