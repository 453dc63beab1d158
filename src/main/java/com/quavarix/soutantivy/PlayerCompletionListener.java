/*
 * Releases the OrderMoneySend media player, reached through RecordPlayCallback, once playback
 * reaches its end.
 */
package com.quavarix.soutantivy;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

	final RecordPlayCallback owner;

	PlayerCompletionListener(RecordPlayCallback recordPlayCallback) {
		this.owner = recordPlayCallback;
	}

	@Override
	public void onCompletion(MediaPlayer paramMediaPlayer) {
		owner.owner.mediaPlayer.release();
	}
}
