/*
 * Forwards a view click to the held InviteBonusActivity's sendWxMessage with argument 0. The
 * second-tab listener passes 1 instead.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.view.View.OnClickListener;

/**邀请有奖分享点击事件*/
class BonusTabFirstClickListener implements OnClickListener {
	
	final InviteBonusActivity activity;
	BonusTabFirstClickListener(InviteBonusActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.sendWxMessage(0);
		
	}

}
