/*
 * Sends a withdrawal request made of the driver id, the Alipay account, the account holder's name
 * and the amount.
 */
package com.quavarix.soutantivy.http.request;

import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.net.RequestCodeCallback;

/** Asks to withdraw to an Alipay account. */
public class WithdrawRequest extends BaseApiRequest {
	public WithdrawRequest(String action, RequestCodeCallback callback, RequestCode requestCode) {
		super(action, callback, requestCode);
	}

	public void setDriverId(String driverId) {
		put("driver_id", driverId);
	}

	public void setAccount(String account) {
		put("account", account);
	}

	public void setName(String name) {
		put("name", name);
	}

	public void setMoney(String money) {
		// The amount travels as the text given; nothing here parses it or checks it against a
		// balance.
		put("money", money);
	}
}
