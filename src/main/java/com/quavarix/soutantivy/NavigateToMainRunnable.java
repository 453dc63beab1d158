/*
 * When run, starts MainActivity from LogoActivity and finishes LogoActivity so it leaves the back
 * stack.
 */
package com.quavarix.soutantivy;

import android.content.Intent;

/**跳转到主页*/
class NavigateToMainRunnable implements Runnable {

	final LogoActivity activity;

	NavigateToMainRunnable(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();

	}

}
