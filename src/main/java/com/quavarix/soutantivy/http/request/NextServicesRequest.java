/*
 * Asks for the categories under the industry given by setType, and also sends the mobile number as
 * a form field.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** An industry's categories. */
public class NextServicesRequest extends BaseApiRequest {
	public NextServicesRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setType(String type) {
		put("type", type);
	}

	public void setMobile(String mobile) {
		// The mobile number is sent alongside the type as text and is not checked.
		put("mobile", mobile);
	}
}
