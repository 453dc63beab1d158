package com.quavarix.soutantivy.net;

/**
 * Receives the reply body of NetworkUtils.startListRequest; null when the request failed.
 */
public interface StringCallback {
    void onResult(String result);
}
