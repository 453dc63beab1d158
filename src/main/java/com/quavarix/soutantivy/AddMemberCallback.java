/*
 * Handles the membership-opening reply for OpeningMember. When rt is "1", the data object must
 * hold order_sn. Any other rt keeps the user on this screen with a failure tip.
 */
package com.quavarix.soutantivy;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通会员: on success opens the receipt for data.order_sn.
 */
class AddMemberCallback extends OpeningMemberCallback {

    AddMemberCallback(OpeningMember activity) {
        super(activity);
    }

    @Override
    void onReply(JSONObject jo) throws JSONException {
        if ("1".equals(jo.getString("rt"))) {
            Intent intent = new Intent(activity, MemberOpeningWin.class);
            intent.putExtra("order_sn", jo.getJSONObject("data").getString("order_sn"));
            activity.startActivity(intent);
            // This screen finishes after the receipt screen is started, so going back from the
            // receipt skips this screen.
            activity.finish();
        } else {
            activity.pickerAdapter.show(activity, "开通失败");
        }
    }
}
