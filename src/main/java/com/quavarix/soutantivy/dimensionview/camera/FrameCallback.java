package com.quavarix.soutantivy.dimensionview.camera;

import android.hardware.Camera;
import android.os.Handler;

/** Hands one preview frame on to the handler that asked for it. */
class FrameCallback implements Camera.PreviewCallback {
	final Handler handler;
	final int what;

	FrameCallback(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
	}
}
