/*
 * Cache reads (useCache) and cache writes (setDiskCacheEnabled) are switched separately, and both
 * use one file per URL inside cacheDir, which starts as the app's cache folder and can be moved by
 * setCacheDir. Disk caching starts off, so nothing is written until it's enabled.
 */
package com.quavarix.soutantivy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步加载网络图片: loads a bitmap from a URL on a worker thread, optionally keeping a copy in
 * the cache folder, and hands it (null on failure) to the callback on the main thread.
 */
public class BitmapLoader {

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap, String url);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean diskCacheEnabled;
    private String cacheDir;

    public BitmapLoader(Context context) {
        cacheDir = context.getCacheDir().getAbsolutePath();
    }

    public void setDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
    }

    public void setCacheDir(String dir) {
        cacheDir = dir;
    }

    /**
     * useCache: read the cached copy first when there is one.
     */
    public void load(final String url, final boolean useCache, final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No pool: each call starts a new thread, so many loads at once run in parallel,
                // and the callback still runs on the main thread through handler.
                final Bitmap bitmap = fetch(url, useCache);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(bitmap, url);
                    }
                });
            }
        }).start();
    }

    private Bitmap fetch(String url, boolean useCache) {
        if (url == null || url.length() == 0) {
            return null;
        }
        // The file is named by url.hashCode() as decimal text, which can be negative; the same URL
        // always maps to the same file.
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        if (useCache && file.exists()) {
            Bitmap cached = BitmapFactory.decodeFile(file.getPath());
            // A cache file that fails to decode falls through to a download.
            if (cached != null) {
                return cached;
            }
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each give up after 15 seconds; the exception is caught below and
            // the result is null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Saved as PNG, which is lossless, so the quality 100 has no effect.
            if (bitmap != null && diskCacheEnabled) {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed and the connection dropped whether the download worked or not.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
