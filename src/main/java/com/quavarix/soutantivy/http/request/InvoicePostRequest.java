/*
 * Fills the form for one invoice line: the driver id, title, content and amount, each set by its
 * own setter.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** Adds one invoice line. */
public class InvoicePostRequest extends BaseApiRequest {
	public InvoicePostRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setUserId(String userId) {
		// The user id goes out as "driver_id", the key the other driver requests use.
		put("driver_id", userId);
	}

	public void setTitle(String title) {
		put("title", title);
	}

	public void setContent(String content) {
		put("content", content);
	}

	public void setMoney(String money) {
		put("money", money);
	}
}
