/*
 * Click handler that cancels the activity's dialog and leaves the web view screen open.
 */
package com.quavarix.soutantivy;

import android.view.View;

class ShowWebViewCancelListener implements View.OnClickListener {
	final ShowWebView activity;

	ShowWebViewCancelListener(ShowWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.dialog.cancel();
	}
}
