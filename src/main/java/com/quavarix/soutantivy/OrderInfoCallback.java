/*
 * Applies an order-info reply to OrderMoneySend. A failure or an rt other than "1" shows a toast,
 * and an empty body is ignored. With rt "1", the user fields are copied and bound, and then the
 * order status picks the layout. Status "1" shows the editable service and commodity inputs and
 * the submit button. Status "2" opens IndentDetails, ends this screen with result 2 and cancels
 * the timeout task. Status "6" hides the inputs and shows the prices returned by the server.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单信息回调
 */
class OrderInfoCallback extends RequestCallBack<String> {
	final OrderMoneySend owner;

	OrderInfoCallback(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		owner.toast.show(owner, "网路异常");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.d("zz", "1刷新的6" + responseInfo.result);
		if (responseInfo.result == null || responseInfo.result.equals("")) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			if (jsonObject.getString("rt").equals("1")) {
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				owner.address = jsonObject2.getString("address");
				owner.placeholder = jsonObject2.getString("avatar");
				owner.phone = jsonObject2.getString("mobile");
				owner.userName = jsonObject2.getString("nickname");
				owner.content = jsonObject2.getString("voiceret");
				owner.gender = jsonObject2.getString("sex");
				// bindUserInfo runs after all six user fields are set and before the status is
				// read, so the user info is bound whatever the status.
				owner.bindUserInfo();
				owner.extra = jsonObject2.getString("status");
				// Statuses other than "1", "2" and "6" leave the layout as it was.
				if (owner.extra.equals("1")) {
					owner.serviceLayout.setVisibility(View.VISIBLE);
					owner.commodityLayout.setVisibility(View.VISIBLE);
					owner.submitButton.setVisibility(View.VISIBLE);
				}
				else if (owner.extra.equals("2")) {
					Intent intent = new Intent(owner, IndentDetails.class);
					owner.startActivity(intent);
					owner.setResult(2);
					owner.finish();
					// The timeout task is cancelled only when both timer and timeoutTask exist.
					if (owner.timer != null && owner.timeoutTask != null) {
						owner.timeoutTask.cancel();
					}
				} else if (owner.extra.equals("6")) {
					// "errands_price" goes to the service text and "over_price" to the commodity
					// text.
					String str1 = jsonObject2.getString("errands_price");
					String str2 = jsonObject2.getString("over_price");
					owner.serviceLayout.setVisibility(View.GONE);
					owner.commodityLayout.setVisibility(View.GONE);
					owner.submitButton.setVisibility(View.GONE);
					owner.commodityShowLayout.setVisibility(View.VISIBLE);
					owner.serviceShowLayout.setVisibility(View.VISIBLE);
					owner.hintText.setVisibility(View.VISIBLE);
					owner.commodityShowText.setText(str2);
					owner.serviceShowText.setText(str1);
				}
			} else {
				owner.toast.show(owner, "请求失败");
				Log.d("zz", "刷新这样了");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
