/*
 * Handles the reply to cancelling an order from InServiceActivity. On rt "1" it shows success,
 * sets the session's order flag to 1, dismisses the confirm dialog, returns result code 2,
 * finishes the activity and opens ComplaintActivity with the session's order id. Other rt values
 * and JSON parse errors show a failure message, and a network failure shows a network error.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**取消订单后提交的操作回调*/
class CancelOrderCallback extends RequestCallBack<String> {

	final InServiceActivity activity;
	CancelOrderCallback(InServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.loadingDialog.show(activity.context, "网路异常");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("zxj", "取消成功:" + responseInfo.result);
		if (responseInfo != null) {
			try {
				JSONObject dataObject = new JSONObject(responseInfo.result);
				String rt = dataObject.getString("rt");
				// The error key is read on every reply, so a reply without it throws and shows the
				// failure message even when rt is "1".
				String msg = dataObject.getString("error");
				if ("1".equals(rt)) {
					activity.loadingDialog.show(activity.context, "取消成功");
					activity.session.setOrderHave(1);
					activity.confirmDialog.dismiss();
					activity.setResult(2);
					activity.finish();
					//跳转到投诉页面
					Intent toComplaint = new Intent(activity, ComplaintActivity.class);
					toComplaint.putExtra("orderid", activity.session.getOrderId());
					activity.startActivity(toComplaint);
				} else {
					activity.loadingDialog.show(activity.context, "取消失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.loadingDialog.show(activity.context, "取消失败");
			}
		}
	}
}
