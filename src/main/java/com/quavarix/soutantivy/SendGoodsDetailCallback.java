/*
 * Fills the goods-entry form from a saved goods list. The reply is parsed into
 * activity.goodsRecords, and rows are appended until there is one per record. Each row's shop,
 * goods and amount fields are then set from the record with the same index. An empty or null reply
 * leaves the form as it is.
 */
package com.quavarix.soutantivy;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavarix.soutantivy.net.StringCallback;

class SendGoodsDetailCallback implements StringCallback {
	final SendGoods activity;
	SendGoodsDetailCallback(SendGoods activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(String result) {
		if (result == null || result == "") {
			return;
		} else {
			activity.goodsRecords = SendGoods.parseGoodsList(result);
			// Adds a row only where index i has none yet, so existing rows are reused. For
			// example, 3 records and 1 existing row add 2 rows. Rows beyond the record count are
			// left untouched.
			for (int i = 0; i < activity.goodsRecords.size(); i++) {
				if (activity.parentView.getChildCount() <= i) {
					activity.parentView.addView(activity.createGoodsEntry());
				}
			}
			if (activity.goodsRecords.size() >= 1) {

				for (int i = 0; i < activity.parentView.getChildCount() && i < activity.goodsRecords.size(); i++) {

					// Each row is expected to be a LinearLayout that holds the three fields looked
					// up by id below.
					LinearLayout goods = (LinearLayout) activity.parentView.getChildAt(i); 
					AutoCompleteTextView etSearchShops = (AutoCompleteTextView) goods.findViewById(R.id.etSearchShops);
					EditText etGoodsDetails = (EditText) goods.findViewById(R.id.etGoodsDetails);
					EditText etBalanceDue = (EditText) goods.findViewById(R.id.etBalanceDue);

					String shop = activity.goodsRecords.get(i).get("shop_name");
                    etSearchShops.setText(shop);
					String good = activity.goodsRecords.get(i).get("goods_name");
                    etGoodsDetails.setText(good);
					String amount = activity.goodsRecords.get(i).get("amount");
					etBalanceDue.setText(amount);

				}
			} else {
				LinearLayout goods = (LinearLayout) activity.parentView.getChildAt(0); 
			}
		}
	}
}
