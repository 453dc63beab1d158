/*
 * Gives the speech synthesizer a listener that fills every SynthesizerListener callback with an
 * empty body. Start, pause, resume, buffering progress, speaking progress, completion and extra
 * events are all ignored. A synthesis error passed to onCompleted therefore goes unreported.
 */
package com.quavarix.soutantivy;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/** The spoken notices' listener (welcome, grab notices): nothing follows the speech. */
public class SpeechListener implements SynthesizerListener {
    final Context activity;

    public SpeechListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override
    public void onCompleted(SpeechError error) {
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
