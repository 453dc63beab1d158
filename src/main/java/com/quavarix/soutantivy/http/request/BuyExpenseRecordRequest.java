package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** One page of the orders served with bought grab credits. */
public class BuyExpenseRecordRequest extends BaseApiRequest {
	public BuyExpenseRecordRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}
}
