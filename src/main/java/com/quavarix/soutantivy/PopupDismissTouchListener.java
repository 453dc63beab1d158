/*
 * Touch handler that closes InviteBonusActivity's share popup when it is showing and clears the
 * reference.
 */
package com.quavarix.soutantivy;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**在activity页面的触摸事件，点击手机除了分享弹窗区域，取消窗口*/
class PopupDismissTouchListener implements OnTouchListener {

	final InviteBonusActivity activity;

	PopupDismissTouchListener(InviteBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.sharePopup != null && activity.sharePopup.isShowing()) {
			activity.sharePopup.dismiss();
			activity.sharePopup = null;
		}
		// Returning false leaves the touch unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
