/*
 * Formats each purchase into four row texts; for example, buyNum 5 and money 30 show as "5单" and
 * "￥30". The list starts empty until setData.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;

import com.quavarix.soutantivy.model.BuyHistoryModel;

/** The grab-credit purchases: type, count, money and time. */
public class BuyHistoryAdapter extends TextRowsAdapter<BuyHistoryModel> {
	public BuyHistoryAdapter(Context context) {
		super(context, null);
	}

	@Override
	String[] texts(BuyHistoryModel item) {
		return new String[] {item.getBuytype(), item.getBuyNum() + "单", "￥" + item.getMoney(), item.getTime()};
	}
}
