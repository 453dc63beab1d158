/*
 * Loads order details into InServiceActivity. The progress dialog is cancelled on every outcome.
 * On rt "1", the address, coordinates, phone, names, service content and sex code are copied into
 * activity fields, and then bindOrderInfo displays them. Another rt, a parse error or a network
 * failure shows the slow-network message.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**请求订单详细数据回调*/
class OrderDetailCallback extends RequestCallBack<String> {

	final InServiceActivity activity;
	OrderDetailCallback(InServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		
		activity.loadingDialog.show(activity.context, "网速太慢，请求不到哦~");
		activity.progressDialog.cancel();
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("zxj", "请求清单数据成功:" + responseInfo.result);
		activity.progressDialog.cancel();
		
		if (responseInfo != null) {
			try {
				JSONObject dataObject = new JSONObject(responseInfo.result);
				String rt =dataObject.getString("rt");
				// The error key must be present even on success; a missing key throws, and the
				// failure message is shown.
				String error = dataObject.getString("error");
				if("1".equals(rt)){
					JSONObject data =(JSONObject) dataObject.get("data");
					activity.userAddress = data.getString("address");
					activity.contactName = data.getString("avatar");
					// These end coordinates let LocationReceiver draw the route once the driver
					// position is non-zero.
					activity.endLatitude = data.getDouble("latitude");
					activity.endLongitude = data.getDouble("longitude");
					activity.customerPhone = data.getString("mobile");
					activity.customerDisplayPhone = data.getString("nickname");
					activity.serviceContent = data.getString("voiceret");
					// gender holds the raw sex code here; CallPhoneCallback later rewrites it into
					// a label.
					activity.gender = data.getString("sex");
					Log.i("zxj", "sex----"+activity.gender);
					// Called last so it sees every field set above.
					activity.bindOrderInfo();
				}else{
					activity.loadingDialog.show(activity.context, "网速太慢，请求不到哦~");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.loadingDialog.show(activity.context, "网速太慢，请求不到哦~");
			}
		}
	}
}
