package com.quavarix.soutantivy.utils;

/**
 * 上传: the reply of the last upload and the listener told when items and the whole upload finish.
 */
public class UploadUtil {
    public static String result;

    public interface UploadListener {
        void onComplete();

        void onItemComplete();
    }
}
