package com.quavarix.soutantivy.order;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/** The grab tab's spoken notices need no reaction to their progress. */
class OrderDetailCallback implements SynthesizerListener {
	final ScareBuyingFragment owner;

	OrderDetailCallback(ScareBuyingFragment owner) {
		this.owner = owner;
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
