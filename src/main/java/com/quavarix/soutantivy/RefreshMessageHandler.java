/*
 * On the given looper's thread, reloads the OrderMoneySend order when a message with what 512
 * arrives; other messages are ignored.
 */
package com.quavarix.soutantivy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 刷新消息hander处理程序
 */
class RefreshMessageHandler extends Handler {
	final OrderMoneySend owner;

	RefreshMessageHandler(OrderMoneySend orderMoneySend, Looper paramLooper) {
		super(paramLooper);
		this.owner = orderMoneySend;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == 512) {
			owner.loadOrder();
		}
	}
}
