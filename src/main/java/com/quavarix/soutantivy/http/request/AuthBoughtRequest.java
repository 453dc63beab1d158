/*
 * Holds the form fields of a grab credit purchase, added by its two setters before the base
 * request sends them.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** Buys grab credits. */
public class AuthBoughtRequest extends BaseApiRequest {
	public AuthBoughtRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	/**
	 * The count goes as text under "number" and is not checked.
	 */
	public void setNumber(String number) {
		put("number", number);
	}

	public void setPayWay(String payWay) {
		put("payway", payWay);
	}
}
