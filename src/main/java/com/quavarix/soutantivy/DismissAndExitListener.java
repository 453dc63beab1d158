/*
 * On any click, closes OrderMoneySend's popup window, then sets result code 2 and finishes the
 * activity.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 关闭Popup并退出页面
 */
class DismissAndExitListener implements View.OnClickListener {
	final OrderMoneySend owner;

	DismissAndExitListener(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onClick(View paramView) {
		owner.popupWindow.dismiss();
		owner.setResult(2);
		owner.finish();
	}
}
