/*
 * Holds the five text values of one order served with a credit, each with a plain getter and
 * setter.
 */
package com.quavarix.soutantivy.model;

/** One order served with a grab credit. */
public class BuyExpenseRecordModel {
	/**
	 * Every field, status included, is kept as text with no check, and an unset field reads back
	 * as null.
	 */
	private String time;
	private String address;
	private String service;
	private String status;
	private String hint;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
