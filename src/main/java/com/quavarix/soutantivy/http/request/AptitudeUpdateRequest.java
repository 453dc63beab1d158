/*
 * Collects text fields and up to three image paths. Setting any image switches the whole request
 * from a URL-encoded form to multipart.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** Submits the driver's qualification details with their photos. */
public class AptitudeUpdateRequest extends BaseApiRequest {
	public AptitudeUpdateRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setMerchantName(String merchantName) {
		put("id_name", merchantName);
	}

	public void setIdCardNum(String idCardNum) {
		put("id_cardnum", idCardNum);
	}

	public void setAbbreviation(String abbreviation) {
		put("abbreviation", abbreviation);
	}

	public void setIdentityImage(String identityImage) {
		// A null path adds no part, and calling a setter again replaces the earlier path for that
		// name.
		putFile("id_image", identityImage);
	}

	public void setAbilityImage(String abilityImage) {
		putFile("patent_image", abilityImage);
	}

	public void setLogisticsImage(String logisticsImage) {
		putFile("driver_image", logisticsImage);
	}
}
