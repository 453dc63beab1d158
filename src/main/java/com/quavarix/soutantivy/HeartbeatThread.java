package com.quavarix.soutantivy;

/**
 * 心跳实现定时刷新
 */
class HeartbeatThread implements Runnable {
	final OrderDetails owner;

	HeartbeatThread(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void run() {
		// Posts a refresh every 5 seconds; an interruption is logged and the loop
		// ends.
		while (true) {
			try {
				Thread.sleep(5000L);
				owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage());
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
