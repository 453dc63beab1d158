/*
 * On tap, reads the row's o_status and calls the adapter listener's onVoice only when that status
 * is non-empty; a missing or empty status makes the click do nothing.
 */
package com.quavarix.soutantivy.adapter;

import android.text.TextUtils;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	final int position;

	CancelClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!TextUtils
				.isEmpty((adapter.orders.get(position).get("o_status")))) {
			if (adapter.orders.get(position).get("o_status").equals("已取消")) {
				adapter.listener.onVoice(position);
			} else {
				adapter.listener.onVoice(position);
			}
		}

	}

}
