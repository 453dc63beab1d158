package com.quavarix.soutantivy.dimensionview.decoding;

import android.app.Activity;

/** Finishes the scanner when the inactivity time is up. */
class FinishRunnable implements Runnable {
	final Activity activity;

	FinishRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
