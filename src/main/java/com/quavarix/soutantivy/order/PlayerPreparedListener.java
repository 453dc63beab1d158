/*
 * Starts the player handed in when asynchronous preparation completes; this is the player
 * AudioPlayCallback passed to prepareAsync.
 */
package com.quavarix.soutantivy.order;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayCallback callback;

    PlayerPreparedListener(AudioPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
