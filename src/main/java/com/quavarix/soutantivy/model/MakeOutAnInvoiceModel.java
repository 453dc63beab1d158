/*
 * Holds an invoice request's id, amount and status as text, each with a getter and setter.
 */
package com.quavarix.soutantivy.model;

/** One invoice request on the invoice history. */
public class MakeOutAnInvoiceModel {
	/**
	 * Fields that are never set read back as null.
	 */
	private String invoice_id;
	private String money;
	private String status;

	public String getInvoice_id() {
		return invoice_id;
	}

	public void setInvoice_id(String invoice_id) {
		this.invoice_id = invoice_id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
