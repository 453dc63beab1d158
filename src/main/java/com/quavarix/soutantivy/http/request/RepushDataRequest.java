/*
 * Sends the driver's new choice of industry, category and brand together with the mobile number,
 * each value as a separate text field.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** Submits the re-chosen industry, category and brand. */
public class RepushDataRequest extends BaseApiRequest {
	public RepushDataRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	/**
	 * The keys match the setter names exactly: sort1 to sort3, item2, item3 and mobile.
	 */
	public void setSort1(String sort1) {
		put("sort1", sort1);
	}

	public void setSort2(String sort2) {
		put("sort2", sort2);
	}

	public void setSort3(String sort3) {
		put("sort3", sort3);
	}

	public void setItem2(String item2) {
		put("item2", item2);
	}

	public void setItem3(String item3) {
		put("item3", item3);
	}

	public void setMobile(String mobile) {
		put("mobile", mobile);
	}
}
