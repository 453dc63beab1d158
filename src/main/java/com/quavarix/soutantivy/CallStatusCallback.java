/*
 * Reports how the call request went. Any success reply, whatever its body, shows that the call is
 * connecting, and an HTTP failure shows a request-failed tip. Nothing else changes.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 拨打电话回调
 */
class CallStatusCallback extends RequestCallBack<String> {
	final OrderDetails owner;

	CallStatusCallback(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		owner.tipDialog.show(owner, "请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.tipDialog.show(owner, "电话接通中，请确认");
	}
}
