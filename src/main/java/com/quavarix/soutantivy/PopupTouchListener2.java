package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;

/** Closes AptitudeInfoActivity's upload popup when its dimmed area is touched. */
class PopupTouchListener2 implements View.OnTouchListener {
	final AptitudeInfoActivity activity;

	PopupTouchListener2(AptitudeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.uploadPopup.dismiss();
		return false;
	}
}
