/*
 * On failure, this callback only shows a slow-network tip and no call is made.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 获取openkey回调：拿到key后拨打客户电话
 */
class CallRequestCallback extends RequestCallBack<String> {
	final OrderDetails owner;
	final String tel;

	CallRequestCallback(OrderDetails orderDetails, String tel) {
		this.owner = orderDetails;
		this.tel = tel;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		owner.tipDialog.show(owner, "网速太慢，请求不到哦~");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The number given at construction is stored in callText just before dialPhone runs; the
		// response body is never read.
		owner.callText = tel;
		owner.dialPhone();
	}
}
