/*
 * Starts playback as soon as the asynchronous prepare begun by RecordPlayCallback completes.
 */
package com.quavarix.soutantivy;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

	final RecordPlayCallback owner;

	PlayerPreparedListener(RecordPlayCallback recordPlayCallback) {
		this.owner = recordPlayCallback;
	}

	@Override
	public void onPrepared(MediaPlayer paramMediaPlayer) {
		paramMediaPlayer.start();
	}
}
