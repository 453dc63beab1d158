/*
 * WebViewClient for WebViewShow that loads every tapped link in the same WebView and returns true,
 * so the system does not open the link elsewhere.
 */
package com.quavarix.soutantivy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewShowClient extends WebViewClient {
    private final WebViewShow activity;

    WebViewShowClient(WebViewShow activity) {
        this.activity = activity;
    }

    // Opens links inside the current WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
