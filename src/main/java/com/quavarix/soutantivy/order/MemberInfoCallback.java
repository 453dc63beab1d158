/*
 * Fills the account header from the member-info reply. On rt "1" it shows the balance with a yuan
 * suffix, the order count with a 单 suffix, and the membership line and badge. Non-members see the
 * prompt to become a member and badge v1. Members see the formatted expiry date and a renewal
 * hint, with badge v2. A network failure shows the slow-network message; another rt or malformed
 * JSON leaves the views unchanged.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MemberInfoCallback extends RequestCallBack<String> {

    final AccountFragment owner;

    MemberInfoCallback(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingView.showMessage(owner.getActivity(), "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> data) {
        try {
            JSONObject o = new JSONObject(data.result);
            String rt = o.getString("rt");
            // These reads require "error" and "data" to be present: if either is missing,
            // getString throws JSONException and nothing is updated, even when rt is "1".
            o.getString("error");
            o.getString("data");
            if (rt.equals("1")) {
                JSONObject json = o.getJSONObject("data");
                String account_price = json.getString("account_price");
                String order_num = json.getString("order_num");
                String ismember = json.getString("is_member");
                String endtime = json.getString("endtime");

                owner.purseNumView.setText(account_price + "元");
                owner.singularNumView.setText(order_num + "单");

                // An is_member value other than "0" or "1" leaves the text and badge as they were.
                if ("0".equals(ismember)) {
                    owner.memberTextView.setText("（点亮成为会员）");
                    owner.loginStateView.setImageResource(R.drawable.v1);
                } else if ("1".equals(ismember)) {
                    // endtime is parsed as a long and formatted by DateUtils.formatDate; the
                    // expiry and renewal labels follow the date.
                    owner.memberTextView.setText(DateUtils.formatDate(Long.parseLong(endtime)) + "到期  " + "(续费)");
                    Log.e("whh", "会员到期时间---------" + DateUtils.formatDate(Long.parseLong(endtime)));
                    owner.loginStateView.setImageResource(R.drawable.v2);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
