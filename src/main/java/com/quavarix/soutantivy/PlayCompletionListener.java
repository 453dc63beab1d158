/*
 * Releases the media player once a recording finishes; the player is created and assigned in
 * PlayRecordRequestCallback.
 */
package com.quavarix.soutantivy;

import android.media.MediaPlayer;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayRecordRequestCallback callback;

    PlayCompletionListener(PlayRecordRequestCallback playRecordRequestCallback) {
        callback = playRecordRequestCallback;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
