/*
 * Turns the call-record reply into rows for OrderListFragment, cancelling its loading dialog on
 * success and failure alike. With Code "100", an empty Data array shows the empty-state text and
 * hides the list. Otherwise each entry becomes a PhoneRecordEntity appended to videoList, the
 * adapter is given that list, and the record popup is shown.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CallRecordListCallback extends RequestCallBack<String> {
	final OrderListFragment owner;

	CallRecordListCallback(OrderListFragment orderListFragment) {
		super();
		owner = orderListFragment;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
		owner.loadingDialog.cancel();
		owner.toaster.show(owner.getActivity(), "网速太慢，请求不到哦~");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.loadingDialog.cancel();
		Log.e("", "" + responseInfo.result);
		// itemNames is replaced with an empty list on every successful reply, before parsing
		// begins.
		owner.itemNames = new ArrayList<String>();
		try {
			JSONObject jsonObj = new JSONObject(
					responseInfo.result);
			// Any Code other than 100 leaves the views unchanged once the dialog is cancelled.
			String code = jsonObj.getString("Code");
			if ("100".equals(code)) {
				JSONArray array = jsonObj.getJSONArray("Data");
				if (array.length() == 0) {
					owner.phoneRecordText.setVisibility(View.VISIBLE);
					owner.phoneRecordListView
							.setVisibility(View.GONE);
				} else {
					owner.phoneRecordText.setVisibility(View.GONE);
					owner.phoneRecordListView
							.setVisibility(View.VISIBLE);
					for (int i = 0; i < array.length(); i++) {
						owner.currentVideo = new PhoneRecordEntity();
						JSONObject obj = array.getJSONObject(i);
						// These reads keep no value, but each throws JSONException when its key is
						// missing, which stops the loop and skips the adapter update.
						obj.getString("callFlags");
						obj.getString("called");
						obj.getString("caller");
						String fileName = obj.getString("fileName");
						String year = obj.getString("recordTime");
						owner.currentVideo.setFileName(fileName);
						owner.currentVideo.setYear(year);
						owner.videoList.add(owner.currentVideo);
					}
					Log.d("zz","list_popu.toString()"+owner.videoList.toString());
						owner.recordAdapter.setRecords(owner.videoList);
						owner.phoneRecordListView
								.setAdapter(owner.recordAdapter);
						owner.recordAdapter.notifyDataSetChanged();
						owner.showPhoneRecordPopup();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
