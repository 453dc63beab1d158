/*
 * Hands the title bar's more button to OrderDetails.showRejectOrder, which does all the work.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 标题栏更多：不接此单，转让给其他队员
 */
class MoreClickListener implements View.OnClickListener {
	final OrderDetails owner;

	MoreClickListener(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onClick(View v) {
		owner.showRejectOrder();
	}
}
