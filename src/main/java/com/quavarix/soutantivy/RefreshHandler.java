/*
 * For each message it receives, reloads the order and refreshes its status on OrderDetails, unless
 * startService is set.
 */
package com.quavarix.soutantivy;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final OrderDetails owner;

	RefreshHandler(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (!this.owner.startService) {
			owner.loadOrder(owner.orderId);
			owner.refreshStatus();
			owner.loadOrder(owner.orderId);
		}
	}
}
