/*
 * Click handler that sets result code 7 for the starting activity and then closes the settlement
 * screen.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SettleAccountCloseListener implements View.OnClickListener {
	final SettleAccount activity;

	SettleAccountCloseListener(SettleAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

        activity.setResult(7);
        activity.finish();
	}
}
