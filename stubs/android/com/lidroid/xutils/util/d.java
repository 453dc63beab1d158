// Stand-in for xUtils' LogUtils under its obfuscated name d (com.lidroid.xutils.util, not served by any
// registry): c logs a debug message through android.util.Log.
package com.lidroid.xutils.util;

public class d {
    public static void c(String msg) {
        LogUtils.c(msg);
    }
}
