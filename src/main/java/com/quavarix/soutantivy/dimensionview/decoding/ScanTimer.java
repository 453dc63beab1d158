/*
 * Schedules the activity's finish on the main looper 300000 ms (5 × 60 × 1000) ahead. Each
 * onActivity call pushes it back, and shutdown cancels it.
 */
package com.quavarix.soutantivy.dimensionview.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner after five minutes without a scan. */
public final class ScanTimer {
	private static final long INACTIVITY_MILLIS = 5 * 60 * 1000L;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher;

	public ScanTimer(Activity activity) {
		finisher = new FinishRunnable(activity);
		onActivity();
	}

	public void onActivity() {
		// Removing first keeps at most one pending finish at a time.
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_MILLIS);
	}

	public void shutdown() {
		handler.removeCallbacks(finisher);
	}
}
