package com.quavarix.soutantivy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quavarix.soutantivy.R;

/**
 * The app's Universal Image Loader settings.
 */
public class ImageOptionsUtils {

    /**
     * Sets up the loader once for the app (DriverApplication.onCreate).
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(getDisplayOptions()).build());
        }
    }

    public static DisplayImageOptions getDisplayOptions() {
        // An avatar with no picture, or one that fails to load, shows the default head.
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_head_pic)
                .showImageOnFail(R.drawable.no_head_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
