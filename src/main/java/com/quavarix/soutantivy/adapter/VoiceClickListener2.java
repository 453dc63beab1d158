/*
 * Click handler that remembers one row position and, on tap, passes it to the adapter listener's
 * onCallPhone callback.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class VoiceClickListener2 implements View.OnClickListener {

	final OrderAdapter adapter;
	final int position;

	VoiceClickListener2(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onCallPhone(position);
	}

}
