/*
 * Sends the driver id and a tag through the constructor that takes an action and needs no Context.
 */
package com.quavarix.soutantivy.http.request;

import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.net.RequestCodeCallback;

/** Whether the driver has withdrawn today. */
public class IsWithdrawRequest extends BaseApiRequest {
	public IsWithdrawRequest(String action, RequestCodeCallback callback, RequestCode requestCode) {
		super(action, callback, requestCode);
	}

	public void setDriverId(String driverId) {
		put("driver_id", driverId);
	}

	public void setTag(String tag) {
		// The tag is passed through as given under "tag".
		put("tag", tag);
	}
}
