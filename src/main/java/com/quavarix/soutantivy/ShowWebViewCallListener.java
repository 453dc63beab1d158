/*
 * Turns a tap on the dialog's call button into the phone dialer. The number is read from the
 * dialog's content text and passed on as a tel: URI; ACTION_DIAL only fills in the number and does
 * not place the call.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

class ShowWebViewCallListener implements View.OnClickListener {
	final ShowWebView activity;

	ShowWebViewCallListener(ShowWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dials the number the dialog shows.
		activity.dialog.dismiss();
		TextView number = (TextView) activity.dialog.findViewById(R.id.tvDialogContent);
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.getText())));
	}
}
