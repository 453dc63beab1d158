/*
 * Releases the fragment's current mediaPlayer, reached through the AudioPlayCallback that created
 * it, once playback ends.
 */
package com.quavarix.soutantivy.order;

import android.media.MediaPlayer;

class PlayerCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final AudioPlayCallback callback;

    PlayerCompletionListener2(AudioPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.fragment.mediaPlayer.release();
    }
}
