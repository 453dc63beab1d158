package com.quavarix.soutantivy.model;

import java.io.Serializable;

/** A record chosen for invoicing: its id and its money text ("￥" + amount). */
public class InvoiceId implements Serializable {
	private String invoice;
	private String money;

	public InvoiceId(String invoice, String money) {
		this.invoice = invoice;
		this.money = money;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getMoney() {
		return money;
	}
}
