/*
 * Handles the three rows of the photo popup on the personal detail screen: take a picture, pick
 * from the album, or cancel. Both picture paths hand off to another activity with
 * startActivityForResult and then close the popup.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;

class PersonalDetailPhotoClick implements View.OnClickListener {
    final PersonalDetailActivity personalDetail;

    PersonalDetailPhotoClick(PersonalDetailActivity personalDetailActivity) {
        this.personalDetail = personalDetailActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_takepic:
                // The path is stored on the activity before launching, so it is still there after
                // this listener returns.
                this.personalDetail.imagePath = this.personalDetail.getCameraFilePath();
                Log.i("zxj", "savaPath---" + this.personalDetail.imagePath);
                Intent takeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the MediaStore extra that tells the camera app to write the full
                // image to this file.
                takeIntent.putExtra("output", Uri.fromFile(new File(this.personalDetail.imagePath)));
                // Request code 2 marks a camera capture; the album pick below uses 1.
                this.personalDetail.startActivityForResult(takeIntent, 2);
                this.personalDetail.popupWindow.dismiss();
                return;
            case R.id.rl_album:
                // Picks any image type from external media storage.
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                this.personalDetail.startActivityForResult(intent, 1);
                this.personalDetail.popupWindow.dismiss();
                return;
            case R.id.rl_cancel:
                this.personalDetail.popupWindow.dismiss();
                return;
            default:
                return;
        }
    }
}
