/*
 * Starts playback once the player prepared with prepareAsync in PlayRecordRequestCallback is
 * ready.
 */
package com.quavarix.soutantivy;

import android.media.MediaPlayer;

class PlayPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayRecordRequestCallback callback;

    PlayPreparedListener(PlayRecordRequestCallback playRecordRequestCallback) {
        callback = playRecordRequestCallback;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
