package com.quavarix.soutantivy.net;

import com.quavarix.soutantivy.http.code.RequestCode;

/** Answers of the older requests, on the main thread: the raw reply, or null when there was none. */
public interface RequestCodeCallback {
	void onRequestResult(String result, RequestCode code);
}
