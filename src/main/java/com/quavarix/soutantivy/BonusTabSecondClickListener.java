/*
 * Forwards a view click to the held InviteBonusActivity's sendWxMessage with argument 1. The
 * first-tab listener passes 0 instead.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.view.View.OnClickListener;

/**邀请有奖分享点击事件*/
class BonusTabSecondClickListener implements OnClickListener {

	final InviteBonusActivity activity;

	BonusTabSecondClickListener(InviteBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendWxMessage(1);

	}

}
