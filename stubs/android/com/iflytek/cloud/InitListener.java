// Stand-in for iFlytek's InitListener (com.iflytek.cloud, not served by any registry): the type of
// SpeechSynthesizer.createSynthesizer's listener, told the engine is ready (code 0).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
