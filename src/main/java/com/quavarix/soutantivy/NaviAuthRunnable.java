/*
 * Runnable that holds NaviInitListener and is posted to the UI thread after the navigation key
 * check.
 */
package com.quavarix.soutantivy;

class NaviAuthRunnable implements Runnable {
    final NaviInitListener listener;

    NaviAuthRunnable(NaviInitListener naviInitListener) {
        listener = naviInitListener;
    }

    @Override
    public void run() {

    }
}
