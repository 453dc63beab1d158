// Stand-in for xUtils' LogUtils (com.lidroid.xutils.util, not served by any registry): c is the
// obfuscated name of its debug log; it hands on to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void c(String msg) {
        Log.d("LogUtils", msg);
    }
}
