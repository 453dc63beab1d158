/*
 * Text watcher that runs the activity's similar-company search with the full current text on every
 * edit. The before and after hooks do nothing.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

class SendGoodsTextWatcher implements TextWatcher {
	final SendGoods activity;

	SendGoodsTextWatcher(SendGoods activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fires on every change, deletions included, so each edit makes one search call.
		String input = s.toString();
		activity.searchSimilarCompany(input);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
