/*
 * Gathers one invoice application as form fields: the title, content and amount, the mailing
 * contact and address, and the ids of the chosen records.
 */
package com.quavarix.soutantivy.http.request;

import android.content.Context;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;

/** Asks for an invoice of the chosen records, to be mailed. */
public class InvoiceAddressRequest extends BaseApiRequest {
	public InvoiceAddressRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		super(path, callback, requestCode, context);
	}

	public void setTitle(String title) {
		put("title", title);
	}

	public void setContent(String content) {
		put("content", content);
	}

	/**
	 * The amount is sent as the text given, and nothing here checks it against the records.
	 */
	public void setMoney(String money) {
		put("money", money);
	}

	public void setConsignee(String consignee) {
		put("consignee", consignee);
	}

	public void setPhone(String phone) {
		put("phone", phone);
	}

	public void setProvince(String province) {
		put("province", province);
	}

	public void setCity(String city) {
		put("city", city);
	}

	public void setArea(String area) {
		put("area", area);
	}

	public void setAddress(String address) {
		put("address", address);
	}

	/**
	 * The key is "zip_code", with an underscore.
	 */
	public void setZipCode(String zipCode) {
		put("zip_code", zipCode);
	}

	/**
	 * All chosen ids travel in this one text field, so several ids must already be joined into one
	 * string.
	 */
	public void setInvoiceIds(String invoiceIds) {
		put("invoice_ids", invoiceIds);
	}
}
