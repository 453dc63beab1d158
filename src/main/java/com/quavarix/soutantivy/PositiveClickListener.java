package com.quavarix.soutantivy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The update dialog's buttons: OK closes the dialog and opens the new version's address
 * (versionName holds app_url); Cancel, when the update is not forced, only closes it.
 */
class PositiveClickListener implements View.OnClickListener {
	final MainActivity activity;

	PositiveClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		if (v.getId() == R.id.btnDialogOk) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.versionName)));
		}
	}
}
