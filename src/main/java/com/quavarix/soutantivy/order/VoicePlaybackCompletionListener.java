/*
 * Runs when voice playback ends and releases the media player the owner currently holds, reached
 * through the click handler that started playback.
 */
package com.quavarix.soutantivy.order;

import android.media.MediaPlayer;

/**
 * Releases the media player once voice playback finishes.
 */
class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final OrderItemClickHandler listener;

    VoicePlaybackCompletionListener(OrderItemClickHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.owner.mediaPlayer.release();
    }
}
