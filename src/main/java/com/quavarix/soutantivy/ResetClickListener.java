/*
 * Stops recording playback and closes the popups of OrderMoneySend. Each step runs only for
 * objects that are non-null. Closing the record popup also clears videoItems and sets the shared
 * static RecordAdapter.selectPosition to -1.
 */
package com.quavarix.soutantivy;

import android.view.View;

import com.quavarix.soutantivy.adapter.RecordAdapter;

/**
 * 停止录音播放并关闭弹窗
 */
class ResetClickListener implements View.OnClickListener {
	final OrderMoneySend owner;

	ResetClickListener(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onClick(View paramView) {
		if (owner.mediaPlayer != null) {
			owner.videoItems.clear();
			owner.mediaPlayer.release();
		}
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
		if (owner.recordPopup != null) {
			owner.videoItems.clear();
			RecordAdapter.selectPosition = -1;
			owner.recordPopup.dismiss();
		}
	}
}
