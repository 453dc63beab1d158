/*
 * Handles the submit reply. On rt "1", it clears the entry fields, drops every goods row except
 * the first, shows a success notice and finishes the screen. On rt "0", it asks the user to submit
 * again. An empty reply, any other rt value or unparsable JSON shows nothing.
 */
package com.quavarix.soutantivy;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendGoodsSubmitCallback implements StringCallback {
	final SendGoods activity;

	SendGoodsSubmitCallback(SendGoods activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String entity) {
		if (entity == null || entity == "") {
		} else {
			try {
				JSONObject json = new JSONObject(entity);
				String rt = json.getString("rt");
				if (rt.equals("1")) {
                    // Walks rows from last to first, so removeViewAt(i) never shifts an index
                    // still to be visited. Row 0 is kept.
                    for (int i = activity.parentView.getChildCount() - 1; i >= 0; i--) {
                        activity.searchShopsInput.setText("");
                        activity.goodsDetailsInput.setText("");
                        activity.balanceDueInput.setText("");
                        if (i > 0) {
                            activity.parentView.removeViewAt(i);
                        }
                    }
                    activity.loadingDialog.show(activity, "提交成功！");
                    activity.finish();
				} else if (rt.equals("0")) {
                    activity.loadingDialog.show(activity, "提交失败 ， 请重新提交！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
