/*
 * Checks a JSON order-status reply for InServiceActivity. data.status "3" opens the cancel popup,
 * and any other status opens the close-order dialog. The branch depends only on data.status. Parse
 * errors are only printed, and network failures do nothing.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusAltCallback extends RequestCallBack<String>{

	final InServiceActivity activity;
	OrderStatusAltCallback(InServiceActivity activity) {
		this.activity = activity;
	}
	   @Override
	    public void onSuccess(final ResponseInfo<String> responseInfo) {
	        Log.e("whh", "用户是否取消订单返回的数据-----"+responseInfo.result);
	        try {
				JSONObject jso =new JSONObject(responseInfo.result);
				String rt =jso.getString("rt");
				JSONObject jsobj=jso.getJSONObject("data");
				String status = jsobj.getString("status");
				        	
				Log.e("whh", "status-------"+status);
				// Any value other than "3", unknown ones included, leads to showCloseOrderDialog.
				// OrderStatusCallback runs the same check but shows the arrived dialog instead.
				if(status.equals("3")){
					activity.showCancelPopup();
				}else{
					activity.showCloseOrderDialog();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    }

		@Override
		public void onFailure(HttpException arg0, String arg1) {
		}
}
