/*
 * Reads the tapped row through the adapter and opens InvoicedetailsActivity with its invoice_id,
 * but only when that row is a MakeOutAnInvoiceModel.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavarix.soutantivy.model.MakeOutAnInvoiceModel;

/** Opens the tapped invoice's details. */
class InvoiceItemClickListener implements AdapterView.OnItemClickListener {
	final MakeOutAnInvoiceActivity activity;

	InvoiceItemClickListener(MakeOutAnInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reading through parent keeps any header offset right; a row of another type, or a null
		// one, opens nothing.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof MakeOutAnInvoiceModel) {
			Intent intent = new Intent(activity, InvoicedetailsActivity.class);
			intent.putExtra("invoice_id", ((MakeOutAnInvoiceModel) item).getInvoice_id());
			activity.startActivity(intent);
		}
	}
}
