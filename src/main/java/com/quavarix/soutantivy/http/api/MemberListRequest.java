/*
 * A base request whose only addition lets the caller choose which driver_id is sent.
 */
package com.quavarix.soutantivy.http.api;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.code.RequestCode;

/** One page of the driver's membership purchases. */
public class MemberListRequest extends BaseApiRequest {
	public MemberListRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setDriverId(String driverId) {
		// Replaces the signed-in driver's id put by the base constructor, keeping its place in the
		// form.
		put("driver_id", driverId);
	}
}
