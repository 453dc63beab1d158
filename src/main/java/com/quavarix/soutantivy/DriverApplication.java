package com.quavarix.soutantivy;

import android.app.Application;

import com.quavarix.soutantivy.utils.ImageOptionsUtils;

/**
 * Sets up what the whole app shares before the first screen: the image loader.
 */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageOptionsUtils.initImageLoader(this);
    }
}
