/*
 * Takes DECODE messages carrying a frame and its size and decodes them on the decode thread's
 * looper, using its owner's hints. For each DECODE it replies with exactly one success or failure
 * message.
 */
package com.quavarix.soutantivy.dimensionview.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/** Decodes preview frames with zxing on the decode thread and reports back to its owner. */
class DecodeHandler extends Handler {
	final CaptureActivityHandler owner;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(CaptureActivityHandler owner, Looper looper, Map<DecodeHintType, Object> hints) {
		super(looper);
		this.owner = owner;
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		// Only DECODE is handled; any other message is dropped without a reply.
		if (message.what != CaptureActivityHandler.DECODE) {
			return;
		}
		int width = message.arg1;
		int height = message.arg2;
		Result result = null;
		try {
			// Reads the frame's luminance over its full width and height from the top-left corner,
			// without mirroring.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, width, height,
					0, 0, width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException | IllegalArgumentException e) {
			// no code in this frame
		} finally {
			// Runs even on failure, so no state from this frame carries into the next.
			reader.reset();
		}
		if (result != null) {
			owner.obtainMessage(CaptureActivityHandler.DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			// A failure makes the owner ask the camera for the next frame.
			owner.obtainMessage(CaptureActivityHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
