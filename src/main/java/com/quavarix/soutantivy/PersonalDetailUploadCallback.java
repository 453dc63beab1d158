/*
 * Handles the reply to the avatar upload: on rt "1" it shows the cropped file as the head image
 * and stores its file URI in the user session; any other rt, a parse error or a transport failure
 * shows the same toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalDetailUploadCallback extends RequestCallBack<String> {
    final PersonalDetailActivity personalDetail;

    PersonalDetailUploadCallback(PersonalDetailActivity personalDetailActivity) {
        this.personalDetail = personalDetailActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        try {
            String rt = new JSONObject(messageEntity.result).getString("rt");
            Log.i("zxj", "rt----" + rt);
            if (rt.equals("1")) {
                this.personalDetail.imageLoader.displayImage("file://" + this.personalDetail.cropPath, this.personalDetail.headImage, this.personalDetail.imageOptions);
                this.personalDetail.userSession.setUserHeadImageUrl("file://" + this.personalDetail.cropPath);
                // The return skips the failure toast below.
                return;
            }
            this.personalDetail.tipView.showToast(this.personalDetail.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
        } catch (JSONException e) {
            e.printStackTrace();
            this.personalDetail.tipView.showToast(this.personalDetail.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.personalDetail.tipView.showToast(this.personalDetail.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
        // Both parts of the failure are logged; the toast above is all the user sees.
        Log.i("zxj", "\u7f51\u7edc\u5f02\u5e38HttpException" + arg0);
        Log.i("zxj", "\u7f51\u7edc\u5f02\u5e38" + arg1);
    }
}
