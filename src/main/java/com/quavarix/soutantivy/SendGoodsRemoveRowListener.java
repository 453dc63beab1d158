/*
 * Click handler that removes the last goods row but keeps at least one. With a single row left, it
 * shows a notice instead.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SendGoodsRemoveRowListener implements View.OnClickListener {
	final SendGoods activity;

	SendGoodsRemoveRowListener(SendGoods activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        if (activity.parentView.getChildCount() > 1) {
            activity.parentView.removeViewAt(activity.parentView.getChildCount() - 1);
        } else {
            activity.loadingDialog.show(activity, "不能再删除了！");
        }
	}
}
