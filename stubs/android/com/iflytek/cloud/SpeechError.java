// Stand-in for iFlytek's SpeechError (com.iflytek.cloud, not served by any registry): the error handed to
// SynthesizerListener.onCompleted; the stand-in never fails, so it hands null.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
