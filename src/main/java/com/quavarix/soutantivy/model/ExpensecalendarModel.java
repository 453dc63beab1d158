/*
 * Holds one record's amount, date, order number, type and id, fixed at construction, plus a tick
 * state.
 */
package com.quavarix.soutantivy.model;

/** One consumption record on the invoicing list, with whether it is ticked. */
public class ExpensecalendarModel {
	private String money;
	private String date;
	private String orderNum;
	private String type;
	private String id;
	/**
	 * This is the only field with a setter: the tick can change while the other five stay as
	 * built.
	 */
	private boolean flag;

	public ExpensecalendarModel(String money, String date, String orderNum, String type, String id, boolean flag) {
		this.money = money;
		this.date = date;
		this.orderNum = orderNum;
		this.type = type;
		this.id = id;
		this.flag = flag;
	}

	public String getMoney() {
		return money;
	}

	public String getDate() {
		return date;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public boolean isFlag() {
		return flag;
	}

	/**
	 * Stores the given value; it does not toggle the current one.
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
