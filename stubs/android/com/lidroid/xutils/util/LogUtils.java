// Stand-in for xUtils' LogUtils (com.lidroid.xutils.util, not served by any registry): its debug log
// hands on to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) {
        Log.d("LogUtils", msg);
    }
}
