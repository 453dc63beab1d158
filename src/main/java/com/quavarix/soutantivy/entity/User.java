/*
 * Holds four string fields for a user record. No constructor is declared, so the implicit one
 * leaves every field null until the setters fill them.
 */
package com.quavarix.soutantivy.entity;

public class User {

	private String user_id;
	private String daytime;
	private String clear_price;
	private String clear_ftime;
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getDaytime() {
		return daytime;
	}
	public void setDaytime(String daytime) {
		this.daytime = daytime;
	}
	public String getClear_price() {
		return clear_price;
	}
	public void setClear_price(String clear_price) {
		this.clear_price = clear_price;
	}
	public String getClear_ftime() {
		return clear_ftime;
	}
	public void setClear_ftime(String clear_ftime) {
		this.clear_ftime = clear_ftime;
	}

	
    
}
