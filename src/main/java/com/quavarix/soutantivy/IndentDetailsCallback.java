/*
 * Fills the IndentDetails screen from an order-detail JSON reply. The loading dialog is cancelled
 * first on every success path. Only when rt is "1" and data.status is "2" are the state, content,
 * order time, masked phone, address, amount, payment type and finish time written to the
 * activity's text views. Any other status leaves the views as they were.
 */
package com.quavarix.soutantivy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

class IndentDetailsCallback extends RequestCallBack<String>{
	final IndentDetails activity;
	IndentDetailsCallback(IndentDetails activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingView.show(activity, "请求失败");
		activity.loadingDialog.cancel();
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.loadingDialog.cancel();
		// An empty or null body returns with nothing shown.
		if(responseInfo.result == null || responseInfo.result.equals("")){
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			String rt = jsonObject.getString("rt");
			if (rt.equals("1")) {//请求成功
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				String status = jsonObject2.getString("status");
				if (status.equals("2")) {//获取到已完成的订单状态
					String content = jsonObject2.getString("voiceret");
					long finishTime = jsonObject2.getLong("ftime");
					String phone = jsonObject2.getString("mobile");
					// Keeps the first three and last four characters: "12345678901" shows as
					// "123****8901". A value shorter than 7 characters throws
					// StringIndexOutOfBoundsException, which the JSONException catch does not
					// handle.
					String showPhone = phone.substring(0, 3)+"****"+phone.substring(7, phone.length());
					String addr = jsonObject2.getString("address");
					String payTotalStr = jsonObject2.getString("must_price");
					String payType = jsonObject2.getString("pay_type");
					long orderTime = jsonObject2.getLong("ctime");
					activity.stateText.setText("已完成");
					activity.contentText.setText(content);
					activity.timeText.setText(DateUtils.formatDate(orderTime)+" "+DateUtils.formatTime(orderTime));
					activity.phoneText.setText(showPhone);
					activity.addressText.setText(addr);
					activity.payMoneyText.setText(payTotalStr+"元");
					// The payment label comes from the amount text alone: exactly "0.00" gives
					// 现金支付, and any other text, "0" included, gives 余额支付.
					if(payTotalStr.equals("0.00")){
						activity.payTypeText.setText("现金支付");
					}else{
						activity.payTypeText.setText("余额支付");
					}
					activity.payTimeText.setText(DateUtils.formatDate(finishTime)+" "+DateUtils.formatTime(finishTime));
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The loading dialog was already cancelled above, so only the failure text is shown
			// here.
			activity.loadingView.show(activity, "请求失败");
		}
	}
}
