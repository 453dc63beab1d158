/*
 * Implements the navigation SDK's outer TTS player callback for InServiceActivity; it keeps the
 * activity and declares no methods of its own.
 */
package com.quavarix.soutantivy;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;

/**
 * 导航语音播报回调：语音由导航自己播报，这里不接管
 */
class InServiceTtsCallback implements BNOuterTTSPlayerCallback {
    final InServiceActivity activity;

    InServiceTtsCallback(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }
}
