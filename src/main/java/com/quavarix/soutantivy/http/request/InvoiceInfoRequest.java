/*
 * Fetches one invoice, named by the driver id and invoice id that the setters put in the form.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** One invoice. */
public class InvoiceInfoRequest extends BaseApiRequest {
	public InvoiceInfoRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setUserId(String userId) {
		// The user id is sent under the key "driver_id", the same key the other driver requests
		// use.
		put("driver_id", userId);
	}

	public void setInvoiceId(String invoiceId) {
		put("invoice_id", invoiceId);
	}
}
