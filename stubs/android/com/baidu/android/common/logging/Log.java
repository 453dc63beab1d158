// Stand-in for the Baidu push SDK's logging Log (com.baidu.android.common.logging, not served by any
// registry): hands on to android.util.Log.
package com.baidu.android.common.logging;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
