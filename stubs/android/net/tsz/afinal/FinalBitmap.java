// Stand-in for afinal's FinalBitmap (net.tsz.afinal, not served by any registry): create() and the
// configuration calls the app makes, under the names it calls them (a, b, e, f and g are obfuscated);
// it keeps the configuration. The app loads no image through it.
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {
    private final Context context;
    private int g;
    private int f;
    private int e;
    private int loadingImage;
    private String diskCachePath;
    private float memoryCachePercent;
    private boolean recycleImmediately;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context.getApplicationContext());
    }

    public FinalBitmap g(int value) {
        g = value;
        return this;
    }

    public FinalBitmap f(int value) {
        f = value;
        return this;
    }

    public FinalBitmap e(int value) {
        e = value;
        return this;
    }

    /** The drawable shown while an image loads. */
    public FinalBitmap b(int resId) {
        loadingImage = resId;
        return this;
    }

    public FinalBitmap configDiskCachePath(String path) {
        diskCachePath = path;
        return this;
    }

    public FinalBitmap a(String path) {
        return configDiskCachePath(path);
    }

    public FinalBitmap configMemoryCachePercent(float percent) {
        memoryCachePercent = percent;
        return this;
    }

    public FinalBitmap a(float percent) {
        return configMemoryCachePercent(percent);
    }

    public FinalBitmap configRecycleImmediately(boolean recycle) {
        recycleImmediately = recycle;
        return this;
    }

    public FinalBitmap a(boolean recycle) {
        return configRecycleImmediately(recycle);
    }
}
