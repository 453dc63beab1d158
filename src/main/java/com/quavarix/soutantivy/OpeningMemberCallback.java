package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The part OpeningMember's requests share: any answer closes the loading dialog, a failed
 * request says the network is slow, and the answer's JSON goes to onReply.
 */
abstract class OpeningMemberCallback extends RequestCallBack<String> {

    final OpeningMember activity;

    OpeningMemberCallback(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.dismiss();
        activity.pickerAdapter.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        try {
            onReply(new JSONObject(responseInfo.result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The answer's JSON; MembersCallback reads the answer text itself and overrides onSuccess instead. */
    void onReply(JSONObject jo) throws JSONException {
    }
}
