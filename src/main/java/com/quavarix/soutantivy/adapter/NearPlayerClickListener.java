/*
 * Click handler for a row's nearby-player view that passes its captured position to the owning
 * adapter's onNearPlayerClicked callback.
 */
package com.quavarix.soutantivy.adapter;

import android.view.View;

class NearPlayerClickListener implements View.OnClickListener{

	final BuyingListAdapter adapter;
	final int position;
	
	NearPlayerClickListener(BuyingListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onNearPlayerClicked(position);
	}

}
