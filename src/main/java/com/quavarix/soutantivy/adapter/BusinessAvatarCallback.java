/*
 * Serves as the BitmapLoader callback for BusinessMapAdapter rows and keeps the adapter in a final
 * field; onLoaded receives the bitmap and its path.
 */
package com.quavarix.soutantivy.adapter;

import android.graphics.Bitmap;

import com.quavarix.soutantivy.utils.BitmapLoader.BitmapCallback;

class BusinessAvatarCallback implements BitmapCallback {

	final BusinessMapAdapter adapter;

	BusinessAvatarCallback(BusinessMapAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onLoaded(Bitmap bitmap, String path) {
	}
}
