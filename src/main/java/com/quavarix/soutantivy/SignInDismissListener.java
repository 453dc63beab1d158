/*
 * Click handler that closes the guide popup and sets showGuide to false on the activity.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SignInDismissListener implements View.OnClickListener {

	final SignInActivity activity;

	SignInDismissListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.showGuide = false;
	}

}
