package com.quavarix.soutantivy.callback;

import com.quavarix.soutantivy.http.code.RequestCode;

/** Answers of the requests (http.api.BaseApiRequest), on the main thread. */
public interface RequestCallback {
	/** The server answered rt "1"; body is the whole reply. */
	void onRequestSuccess(String body, RequestCode code);

	/** The server's error code, or a message when there was no answer. */
	void onRequestFailure(String msg, RequestCode code);
}
