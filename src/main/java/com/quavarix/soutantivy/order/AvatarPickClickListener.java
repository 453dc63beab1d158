/*
 * Routes clicks from the avatar popup and the account header. The album and camera rows start an
 * image picker for a result and dismiss the owner's popupWindow. The cancel row only dismisses it.
 * The nickname and header views open PersonalDetailActivity. Request code 1 is used for the
 * gallery pick and 2 for the camera capture.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.quavarix.soutantivy.PersonalDetailActivity;
import com.quavarix.soutantivy.R;

import java.io.File;

class AvatarPickClickListener implements View.OnClickListener {

    final AccountFragment owner;

    AvatarPickClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            //本地图片
            case R.id.rl_album:
                // Gallery pick limited to images, through the external media store URI.
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                owner.startActivityForResult(intent, 1);
                owner.popupWindow.dismiss();
                break;
            case R.id.account_nick_tv:
                intent = new Intent(owner.getActivity(), PersonalDetailActivity.class);
                owner.startActivity(intent);
                break;
            //拍照获取图片
            case R.id.rl_takepic:
                // The capture path is stored on the owner before the camera starts, so it is still
                // there once the camera returns.
                owner.savePath = owner.createCameraFile();
                Log.i("zxj", "savaPath---" + owner.savePath);
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // EXTRA_OUTPUT tells the camera to write the photo to that file.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(owner.savePath)));
                owner.startActivityForResult(intent, 2);
                owner.popupWindow.dismiss();
                break;
            //取消
            case R.id.rl_cancel:
                owner.popupWindow.dismiss();
                break;
            case R.id.accountDetailHead:
                intent = new Intent(owner.getActivity(), PersonalDetailActivity.class);
                owner.startActivity(intent);
                break;
        }
    }
}
