// Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud, not served by any registry): a speech engine is
// not rebuilt; createUtility keeps the application context and the parameters.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final Context context;
    private final String params;

    private SpeechUtility(Context context, String params) {
        this.context = context;
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(context.getApplicationContext(), params);
        return utility;
    }
}
