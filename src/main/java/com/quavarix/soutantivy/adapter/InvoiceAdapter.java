package com.quavarix.soutantivy.adapter;

import android.content.Context;

import com.quavarix.soutantivy.model.MakeOutAnInvoiceModel;

/** The invoice history: money and whether it is handled. */
public class InvoiceAdapter extends TextRowsAdapter<MakeOutAnInvoiceModel> {
	public InvoiceAdapter(Context context) {
		super(context, null);
	}

	@Override
	String[] texts(MakeOutAnInvoiceModel item) {
		return new String[] {"发票", item.getMoney() + "元", item.getStatus()};
	}
}
