package com.quavarix.soutantivy;

import android.view.View;

/** Cancel on a forced update: the app cannot be used without it, so it closes. */
class NegativeClickListener implements View.OnClickListener {
	final MainActivity activity;

	NegativeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
