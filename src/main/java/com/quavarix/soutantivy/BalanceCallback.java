package com.quavarix.soutantivy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额查询: keeps data.money as the balance the pay popup shows.
 */
class BalanceCallback extends OpeningMemberCallback {

    BalanceCallback(OpeningMember activity) {
        super(activity);
    }

    @Override
    void onReply(JSONObject jo) throws JSONException {
        if ("1".equals(jo.getString("rt"))) {
            activity.balance = jo.getJSONObject("data").getString("money");
        }
    }
}
