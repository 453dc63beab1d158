/*
 * Fills the personal detail screen from the profile reply: it reads the data object, loads the
 * avatar, picks the membership badge, sets the name, phone, service and category texts, and maps
 * the auth status to a label. The status string is also kept on the activity in authStatus. The
 * loading dialog is cancelled after either outcome, and a transport failure also shows a toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalDetailLoadCallback extends RequestCallBack<String> {
    final PersonalDetailActivity personalDetail;

    PersonalDetailLoadCallback(PersonalDetailActivity personalDetailActivity) {
        this.personalDetail = personalDetailActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        // The local names below do not match the keys they hold; go by the key read into each one.
        String rt;
        String imageUrl;
        String qualification;
        String usename;
        String phone;
        String category;
        String categoryChild;
        Log.i("zxj", "\u4e2a\u4eba\u8d44\u6599\u6570\u636e----" + messageEntity.result);

        try {
            JSONObject jsonObject = new JSONObject(messageEntity.result);
            String rt1 = jsonObject.getString("rt");
            // The value is discarded, but getString throws when the error key is missing, which
            // jumps to the catch block and skips every view update.
            jsonObject.getString("error");
            if ("1".equals(rt1)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                rt = dataObject.getString("avatar");
                imageUrl = dataObject.getString("is_member");
                qualification = dataObject.getString("name");
                usename = dataObject.getString("mobile");
                phone = dataObject.getString("one_item");
                category = dataObject.getString("sec_item");
                categoryChild = dataObject.getString("third_item");
                this.personalDetail.authStatus = dataObject.getString("status");
                this.personalDetail.imageLoader.displayImage(rt, this.personalDetail.headImage, this.personalDetail.imageOptions);
                // is_member "0" and "1" pick the v1 and v2 drawables; any other value leaves the
                // current background unchanged.
                if ("0".equals(imageUrl)) {
                    this.personalDetail.memberImage.setBackgroundResource(R.drawable.v1);
                } else if ("1".equals(imageUrl)) {
                    this.personalDetail.memberImage.setBackgroundResource(R.drawable.v2);
                }
                this.personalDetail.nameText.setText(qualification);
                this.personalDetail.phoneText.setText(usename);
                this.personalDetail.serviceText.setText(phone);
                // With an empty third_item the label is just sec_item, for example "A"; otherwise
                // both are joined with a dash, as "A-B".
                if ("".equals(categoryChild)) {
                    this.personalDetail.categoryText.setText(category);
                } else {
                    this.personalDetail.categoryText.setText(category + "-" + categoryChild);
                }
                // Status values "3", "0", "1" and "2" each set a fixed label; any other value
                // leaves the previous text in place.
                if ("3".equals(this.personalDetail.authStatus)) {
                    this.personalDetail.authenticText.setText("\u5b9e\u540d\u8ba4\u8bc1");
                } else if ("0".equals(this.personalDetail.authStatus)) {
                    this.personalDetail.authenticText.setText("\u5ba1\u6838\u4e2d");
                } else if ("1".equals(this.personalDetail.authStatus)) {
                    this.personalDetail.authenticText.setText("\u5df2\u8ba4\u8bc1");
                } else if ("2".equals(this.personalDetail.authStatus)) {
                    this.personalDetail.authenticText.setText("\u8ba4\u8bc1\u5931\u8d25");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try so the dialog closes even when the reply cannot be parsed.
        this.personalDetail.loadingDialog.cancel();
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.personalDetail.loadingDialog.cancel();
        this.personalDetail.tipView.showToast(this.personalDetail.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }
}
