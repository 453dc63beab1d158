/*
 * Click handler shared by several views, told apart by id. The back view finishes the screen, and
 * show_webview_ll opens the call dialog. Any other id does nothing.
 */
package com.quavarix.soutantivy;

import android.view.View;

class ShowWebViewClickListener implements View.OnClickListener {
	final ShowWebView activity;

	ShowWebViewClickListener(ShowWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llBackView:
            activity.finish();
			break;
		case R.id.show_webview_ll:
            activity.showCallDialog();
			break;
		}
	}
}
