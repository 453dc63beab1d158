/*
 * Handles the HTTP reply for the wallet help questions on Aboutwallet. Both outcomes first close
 * the activity's loading dialog, and a failure then shows a slow-network prompt. A reply whose
 * "rt" is "1" is parsed by the activity into question items, which fill its title lists and feed a
 * new ExpandableWalletAdapter.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.adapter.ExpandableWalletAdapter;
import com.quavarix.soutantivy.model2.AboutWalletInfo;

import org.json.JSONException;
import org.json.JSONObject;

class AboutWalletRequestCallback extends RequestCallBack<String> {
    final Aboutwallet activity;

    AboutWalletRequestCallback(Aboutwallet aboutwallet) {
        activity = aboutwallet;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.dialog.cancel();
        activity.loadingDialog.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        activity.dialog.cancel();
        try {
            JSONObject jsonObject = new JSONObject(stringResponseInfo.result);
            // getString throws JSONException when "rt" is absent; that is only printed, so the
            // list gets no adapter and no prompt appears.
            String rt = jsonObject.getString("rt");
            if (rt.equals("1")) {
                activity.questionItems = activity.parseQuestions(stringResponseInfo.result);
                // titleList and secondTitleList are appended to, not cleared, so a second
                // successful reply adds its items after the first. Every answer goes into the one
                // secondTitleList.
                for (int i = 0; i < activity.questionItems.size(); i++) {

                    activity.titleList.add(((AboutWalletInfo) activity.questionItems.get(i)).getQuestion());
                    activity.secondTitleList.add(((AboutWalletInfo) activity.questionItems.get(i)).getAnswer());
                }
                // childTitleList gains a single entry per reply, which is the whole answer list.
                activity.childTitleList.add(activity.secondTitleList);
                activity.adapter = new ExpandableWalletAdapter(activity, activity.titleList, activity.childTitleList);
                activity.expandableListView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
