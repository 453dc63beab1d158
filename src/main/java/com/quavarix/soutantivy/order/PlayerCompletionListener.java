/*
 * Releases the fragment's current MediaPlayer when a clip ends, reaching it through
 * OrderItemListener's owner rather than the mp argument.
 */
package com.quavarix.soutantivy.order;

import android.media.MediaPlayer;

class PlayerCompletionListener implements
		MediaPlayer.OnCompletionListener {
	final OrderItemListener owner;

	PlayerCompletionListener(OrderItemListener orderItemListener) {
		owner = orderItemListener;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.owner.fragment.mediaPlayer.release();
	}
}
