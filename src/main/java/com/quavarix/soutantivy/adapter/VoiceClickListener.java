/*
 * Click handler for a row's voice area that forwards its captured position to the owning adapter's
 * onVoiceClicked callback.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class VoiceClickListener implements View.OnClickListener{
	
	final BuyingListAdapter adapter;
	final int position;
	
	VoiceClickListener(BuyingListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		adapter.listener.onVoiceClicked(position);
	}
	
}
