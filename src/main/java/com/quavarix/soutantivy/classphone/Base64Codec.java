package com.quavarix.soutantivy.classphone;

import android.util.Base64;

/**
 * Base64 for the payment keys and signatures (RsaSigner).
 */
public class Base64Codec {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
