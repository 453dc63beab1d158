/*
 * Drives the scan loop on the main thread, with DecodeHandler working on its own thread. Each
 * frame request makes the camera send one frame to DecodeHandler, which answers with
 * DECODE_SUCCEEDED or DECODE_FAILED. A failure requests the next frame, and the first success
 * stops the loop and goes to the activity. CameraManager must be initialised and its driver opened
 * first, because requestPreviewFrame does nothing without a camera.
 */
package com.quavarix.soutantivy.dimensionview.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.quavarix.soutantivy.MipcaActivityCapture;
import com.quavarix.soutantivy.dimensionview.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan on the main thread: asks the camera for a frame, has it decoded on a worker
 * thread, and asks again until a code is read, which goes to the activity.
 */
public final class CaptureActivityHandler extends Handler {

	/**
	 * DECODE goes to the decode thread; the other two codes come back here.
	 */
	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;

	private final MipcaActivityCapture activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	/**
	 * Cleared by the first result or by quit; after that every message is ignored.
	 */
	private boolean running = true;

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// No formats given, or an empty set, means QR codes only.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats != null && !decodeFormats.isEmpty()
				? decodeFormats : java.util.EnumSet.of(BarcodeFormat.QR_CODE));
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(this, decodeThread.getLooper(), hints);
		// The preview must start first, because requestPreviewFrame only asks for a frame while
		// previewing.
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		if (message.what == DECODE_SUCCEEDED) {
			running = false;
			activity.handleDecodeResult((Result) message.obj, null);
		} else if (message.what == DECODE_FAILED) {
			// Keeps the loop going, one frame at a time.
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		}
	}

	private void restartPreviewAndDecode() {
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		activity.drawViewfinder();
	}

	public void quit() {
		running = false;
		CameraManager.get().stopPreview();
		decodeThread.quit();
		// Drops answers already queued from the decode thread, so none reach the activity after
		// quitting.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
