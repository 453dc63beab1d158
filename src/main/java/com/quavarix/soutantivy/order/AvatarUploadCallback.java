/*
 * Handles the server reply to an avatar upload. If the JSON "rt" field equals "1", the cropped
 * image at the owner's cropPath is shown in avatarView and saved as the user's head image URL. Any
 * other rt, a body that cannot be parsed, or a network failure shows the slow-network message
 * through loadingView.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends RequestCallBack<String> {

    final AccountFragment owner;

    AvatarUploadCallback(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingView.showMessage(owner.getActivity(), "网速太慢，请求不到哦~");
        Log.i("zxj", "网络异常HttpException" + error);
        Log.i("zxj", "网络异常" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> data) {
        try {
            JSONObject json = new JSONObject(data.result);
            String rt = json.getString("rt");
            Log.i("zxj", "rt----" + rt);
            if (rt.equals("1")) {
                owner.imageLoader.displayImage("file://" + owner.cropPath, owner.avatarView, owner.displayOptions);
                owner.userManager.setUserHeadImageUrl("file://" + owner.cropPath);
            } else {
                owner.loadingView.showMessage(owner.getActivity(), "网速太慢，请求不到哦~");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.loadingView.showMessage(owner.getActivity(), "网速太慢，请求不到哦~");
        }
    }
}
