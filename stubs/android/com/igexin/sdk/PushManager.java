// Stand-in for Getui's PushManager (com.igexin.sdk, not served by any registry): a push service is not
// rebuilt; initialize() keeps the context and no message ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
    }
}
