package com.quavarix.soutantivy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// WebView navigation client — handles link taps inside the guide page
class UserGuideWebClient extends WebViewClient {
    private final UserGuideActivity activity;

    UserGuideWebClient(UserGuideActivity activity) {
        this.activity = activity;
    }

    // Keep navigation inside the app’s WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
