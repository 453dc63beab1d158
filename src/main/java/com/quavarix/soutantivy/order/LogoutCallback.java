/*
 * Handles the logout reply. A null result shows the slow-network message. rt "1" closes the
 * confirmation dialog and clears local user data through the owner, and rt "0" reports that logout
 * failed. Any other rt value, or a parse error, leaves the dialog open and shows no message.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import org.json.JSONObject;

class LogoutCallback implements com.quavarix.soutantivy.net.StringCallback {

    final AccountFragment owner;

    LogoutCallback(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        if (result == null) {
            owner.loadingView.showMessage(owner.getActivity(), "网速太慢，请求不到哦~");
            return;
        }
        try {
            JSONObject o = new JSONObject(result);
            Log.e("退出登录", "" + o);
            String rt = o.getString("rt");

            if (rt.equals("1")) {
                owner.infoDialog.dismiss();
                owner.clearUserData();
            } else if (rt.equals("0")) {
                owner.loadingView.showMessage(owner.getActivity(), "退出失败 ， 请重试！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
