/*
 * Asks for the driver's verified identity details through the constructor that takes an action and
 * no Context, and sends only the driver id.
 */
package com.quavarix.soutantivy.http.request;

import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.net.RequestCodeCallback;

/** The driver's verified name and ID number. */
public class RealNameInfoRequest extends BaseApiRequest {
	public RealNameInfoRequest(String action, RequestCodeCallback callback, RequestCode requestCode) {
		super(action, callback, requestCode);
	}

	public void setDriverId(String driverId) {
		put("driver_id", driverId);
	}
}
