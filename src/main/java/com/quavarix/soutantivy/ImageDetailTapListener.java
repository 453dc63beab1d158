/*
 * Tapping anywhere on the photo finishes the hosting activity, which closes the viewer.
 */
package com.quavarix.soutantivy;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 点击退出
 */
class ImageDetailTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageDetailFragment fragment;

    ImageDetailTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
