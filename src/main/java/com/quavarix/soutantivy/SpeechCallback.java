package com.quavarix.soutantivy;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/** The welcome speech after sign-in needs no reaction to its progress. */
class SpeechCallback implements SynthesizerListener {
    final SignInActivity activity;

    SpeechCallback(SignInActivity activity) {
        this.activity = activity;
    }

    public void onSpeakBegin() {
    }

    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    public void onSpeakPaused() {
    }

    public void onSpeakResumed() {
    }

    public void onCompleted(SpeechError error) {
    }

    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
