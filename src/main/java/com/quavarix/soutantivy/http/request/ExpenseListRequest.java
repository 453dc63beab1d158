/*
 * Asks for the records that may be invoiced, one page at a time; setPage puts the page number
 * among the form fields.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** One page of the consumption records that may be invoiced. */
public class ExpenseListRequest extends BaseApiRequest {
	public ExpenseListRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setPage(int page) {
		// The int is turned into text, so page 2 goes as "2".
		put("page", String.valueOf(page));
	}
}
