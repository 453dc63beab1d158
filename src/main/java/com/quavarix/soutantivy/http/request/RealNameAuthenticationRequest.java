/*
 * Builds a real-name submission: three text fields for the driver id, ID number and name, and one
 * file field for the photo.
 */
package com.quavarix.soutantivy.http.request;

import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.net.RequestCodeCallback;

/** Submits the driver's name, ID number and ID photo. */
public class RealNameAuthenticationRequest extends BaseApiRequest {
	public RealNameAuthenticationRequest(String action, RequestCodeCallback callback, RequestCode requestCode) {
		super(action, callback, requestCode);
	}

	public void setDriverId(String driverId) {
		put("driver_id", driverId);
	}

	public void setIdCard(String idCard) {
		put("id_card", idCard);
	}

	public void setIdName(String idName) {
		put("id_name", idName);
	}

	public void setImagePath(String imagePath) {
		// Unlike the other setters this calls putFile, so the value is a local file path given
		// under "image", not a text field.
		putFile("image", imagePath);
	}
}
