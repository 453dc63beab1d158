/*
 * BitmapLoader callback created for each BusinessMiddleAdapter row load; it keeps the adapter in a
 * final field, and onLoaded receives the bitmap with its path.
 */
package com.quavarix.soutantivy.adapter;

import android.graphics.Bitmap;

import com.quavarix.soutantivy.utils.BitmapLoader.BitmapCallback;

class MiddleAvatarCallback implements BitmapCallback {

	final BusinessMiddleAdapter adapter;

	MiddleAvatarCallback(BusinessMiddleAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onLoaded(Bitmap bitmap, String path) {
	}
}
