/*
 * Holds the time, amount, credit count and purchase type of one purchase as plain text fields.
 */
package com.quavarix.soutantivy.model;

/** One purchase of grab credits. */
public class BuyHistoryModel {
	private String time;
	private String money;
	/**
	 * buyNum is text, so the count is never parsed here and any string is kept.
	 */
	private String buyNum;
	private String buytype;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getBuytype() {
		return buytype;
	}

	public void setBuytype(String buytype) {
		this.buytype = buytype;
	}
}
