/*
 * Handles the server reply to a call request from OrderListFragment. A JSON body whose checked
 * field equals "1" opens CallPhoneWaitingActivity with the callee name and caller number; any
 * other value shows the slow-network toast.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.CallPhoneWaitingActivity;

import org.json.JSONException;
import org.json.JSONObject;

class CallPhoneCallback extends RequestCallBack<String> {
	final OrderListFragment owner;
	final String calleeName;
	final String callerNumber;

	CallPhoneCallback(OrderListFragment orderListFragment, String str, String str1) {
		super();
		owner = orderListFragment;
		calleeName = str;
		callerNumber = str1;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
		owner.toaster.show(owner.getActivity(), "网速太慢，请求不到哦~");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.d("zz", String.valueOf(responseInfo.result));
		// A null body does nothing and shows no toast.
		if (responseInfo.result != null) {
			try {
				JSONObject jonput = new JSONObject(responseInfo.result);
				// A missing field or unparsable body throws JSONException, which is only printed,
				// so the user sees neither the waiting screen nor the toast.
				if ("1".equals(jonput.getString(""))) {
					Intent jump = new Intent();
					jump.putExtra("name", calleeName);
					jump.putExtra("", callerNumber);
					jump.setClass(owner.getActivity(),
							CallPhoneWaitingActivity.class);
					owner.startActivity(jump);
				} else {
					owner.toaster.show(owner.getActivity(), "网速太慢，请求不到哦~");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
