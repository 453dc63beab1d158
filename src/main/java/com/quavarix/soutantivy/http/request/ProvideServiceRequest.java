/*
 * Sends no fields of its own, so the list of industries is asked for with only the path and the
 * base request's defaults.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** The industries a driver may serve. */
public class ProvideServiceRequest extends BaseApiRequest {
	public ProvideServiceRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}
}
