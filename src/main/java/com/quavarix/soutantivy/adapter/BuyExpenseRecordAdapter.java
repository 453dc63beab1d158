package com.quavarix.soutantivy.adapter;

import android.content.Context;

import com.quavarix.soutantivy.model.BuyExpenseRecordModel;

/** The orders served with grab credits: service, status, address with remark, and time. */
public class BuyExpenseRecordAdapter extends TextRowsAdapter<BuyExpenseRecordModel> {
	public BuyExpenseRecordAdapter(Context context) {
		super(context, null);
	}

	@Override
	String[] texts(BuyExpenseRecordModel item) {
		return new String[] {item.getService(), item.getStatus(), item.getAddress() + " " + item.getHint(), item.getTime()};
	}
}
