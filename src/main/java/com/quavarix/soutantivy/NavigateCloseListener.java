/*
 * Acts on the OrderDetails bottom button by its shown label. "点击导航" only logs. "关闭订单" logs and
 * opens the close dialog through showDialog. Any other label does nothing.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

/**
 * 底部 导航、关闭订单监听器
 */
class NavigateCloseListener implements View.OnClickListener {
	final OrderDetails owner;

	NavigateCloseListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View paramView) {
		if (owner.mDetailsNav.getText().toString().equals("点击导航")) {
			Log.e("按钮显示", "走了导航");
		}
		else if (owner.mDetailsNav.getText().toString().equals("关闭订单")) {
			Log.e("按钮显示", "走了关闭订单");
			owner.showDialog();
		}
	}

}
