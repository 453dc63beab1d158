/*
 * Fills OrderMoneySend's recording popup from a list reply. On failure, the loading dialog is
 * cancelled and a toast is shown. On success with Code "100", an empty Data array shows the empty
 * text. Otherwise each entry becomes a PhoneRecordEntity holding its file name and record time and
 * is added to videoItems. videoItems is then handed to recordAdapter and shown through
 * showPhoneRecords.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取录音列表回调
 */
class RecordListCallback extends RequestCallBack<String> {
	final OrderMoneySend owner;

	RecordListCallback(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		owner.loadingDialog.cancel();
		Toast.makeText(owner, "网速太慢，请求不到哦~", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("whh", "录音列表" + responseInfo.result);
		// phoneRecords is reset to a new empty list on each reply; the loop below fills videoItems
		// instead, which ResetClickListener clears.
		owner.phoneRecords = new ArrayList<>();
		try {
			JSONObject localJSONObject = new JSONObject(responseInfo.result);
			String code = localJSONObject.getString("Code");
			// Any Code other than "100" leaves the views untouched.
			if ("100".equals(code)) {
				JSONArray localJSONArray = localJSONObject
						.getJSONArray("Data");
				if (localJSONArray.length() == 0) {
					owner.phoneRecordList.setVisibility(View.GONE);
					owner.recordEmptyText.setVisibility(View.VISIBLE);
				} else {
					owner.phoneRecordList.setVisibility(View.VISIBLE);
					owner.recordEmptyText.setVisibility(View.GONE);
					for (int i = 0; i < localJSONArray.length(); i++) {
						// A new entity is made per entry and kept in recordEntry, so after the
						// loop the field holds the last one.
						owner.recordEntry = new PhoneRecordEntity();
						JSONObject localJSONObject2 = localJSONArray
								.getJSONObject(i);

						// callFlags, called and caller must be present, because getString throws
						// on a missing key, but only fileName and recordTime are stored.
						String callFlags = localJSONObject2
								.getString("callFlags");

						String called = localJSONObject2.getString("called");

						String caller = localJSONObject2.getString("caller");

						String fileName = localJSONObject2
								.getString("fileName");

						String recordTime = localJSONObject2
								.getString("recordTime");

						owner.recordEntry.setFileName(fileName);
						// The record time is stored through setYear.
						owner.recordEntry.setYear(recordTime);

						owner.videoItems.add(owner.recordEntry);
					}
					Log.d("zz", "list_popu.toString()"
							+ owner.videoItems.toString());
					owner.recordAdapter.setRecords(owner.videoItems);
					owner.phoneRecordList.setAdapter(owner.recordAdapter);
					owner.recordAdapter.notifyDataSetChanged();

					owner.showPhoneRecords();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
