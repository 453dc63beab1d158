/*
 * On any click, closes OrderMoneySend's popup window and leaves the activity open.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 点击关闭Popup
 */
class DismissClickListener implements View.OnClickListener {
	final OrderMoneySend owner;

	DismissClickListener(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onClick(View paramView) {
		owner.popupWindow.dismiss();
	}
}
