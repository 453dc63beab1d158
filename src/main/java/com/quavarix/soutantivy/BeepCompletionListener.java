/*
 * Rewinds the beep player to the start each time it finishes. The next start therefore plays the
 * sound from the beginning.
 */
package com.quavarix.soutantivy;

import android.media.MediaPlayer;

/**
 * 提示音播完后回到开头，下次扫描再播
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final MipcaActivityCapture activity;

	BeepCompletionListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
