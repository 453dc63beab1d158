/*
 * Parses the version-check reply. On rt "1" it stores the latest version code and name in
 * AccountFragment's static fields, keeps the app URL in owner.currentTag for the download step,
 * and sets updateChecked to true; rt "0" sets it to false. A null result returns early with the
 * slow-network message. Otherwise a new VersionCheckTask runs after parsing, whether it succeeded
 * or not.
 */
package com.quavarix.soutantivy.order;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback implements com.quavarix.soutantivy.net.StringCallback {

    final AccountFragment owner;

    VersionCheckCallback(AccountFragment owner) {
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
            String rt = o.getString("rt");
            if (rt.equals("1")) {
                JSONObject data = o.getJSONObject("data");
                AccountFragment.latestVersionCode = data.getInt("versionCode");
                AccountFragment.latestVersionName = data.getString("versionName");
                owner.currentTag = data.getString("app_url");
                // Set last, after every key is read, so a missing key throws before the flag
                // changes and the catch resets the state instead.
                AccountFragment.updateChecked = true;
            } else if (rt.equals("0")) {
                AccountFragment.updateChecked = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.resetUpdateState();
        }
        // owner.new creates the inner task bound to this fragment instance.
        owner.new VersionCheckTask().execute();
    }
}
