/*
 * Static helpers that callers combine to sign requests; each works on the UTF-8 bytes of its
 * input.
 */
package com.quavarix.soutantivy.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名: params travel Base64-encoded (UTF-8); verify = digest(sign(params + key + nowtime)),
 * where sign is the MD5 and digest the SHA-1 of the text, both as lower-case hex.
 */
public class SignUtils {

    public static String encodeParams(String params) {
        try {
            // NO_WRAP keeps the Base64 on one line with no trailing newline.
            return Base64.encodeToString(params.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch and the one in hex don't
            // occur.
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String text) {
        try {
            return hex("MD5", text);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike sign, this passes NoSuchAlgorithmException on to the caller.
     */
    public static String digest(String text) throws NoSuchAlgorithmException {
        return hex("SHA-1", text);
    }

    private static String hex(String algorithm, String text) throws NoSuchAlgorithmException {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // The mask keeps negative bytes from printing as ffffff..; %02x pads, so 0x0a gives
            // "0a", an MD5 gives 32 characters and a SHA-1 40.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
