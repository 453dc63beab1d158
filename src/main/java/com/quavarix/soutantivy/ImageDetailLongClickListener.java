/*
 * Long-press handler that copies the ImageView's drawing cache into a new bitmap, encodes it as
 * PNG at quality 100, writes the bytes through saveImage and shows a success toast.
 */
package com.quavarix.soutantivy;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * 长按保存照片
 */
class ImageDetailLongClickListener implements View.OnLongClickListener {
    final ImageDetailFragment fragment;

    ImageDetailLongClickListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(fragment.imageView.getDrawingCache());
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        // The name is fixed, so each save replaces the previous file of that name.
        String fileName = "123" + ".png";
        fragment.saveImage(fileName, byteArray);
        Toast.makeText(fragment.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();

        // Returning true consumes the long press.
        return true;
    }
}
