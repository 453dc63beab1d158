/*
 * Limits what can be typed into OrderMoneySend's commodityEdit. onTextChanged drops the last
 * character when a second dot appears. afterTextChanged caps the length with no dot and the digits
 * after a dot.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	final OrderMoneySend owner;

	AmountTextWatcher(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		String str = paramEditable.toString();
		int i = str.indexOf(".");
		// A leading dot counts as none; past 5 characters the sixth is removed, e.g. "123456"
		// becomes "12345".
		if (i <= 0) {
			if (str.length() > 5) {
				paramEditable.delete(5, 6);
			}
		} else {
			// With a dot past index 0, a third digit after it is removed: in "1.234" the dot is at
			// 1, so index 4 goes and "1.23" is left.
			if (str.length() - i - 1 > 2)
				paramEditable.delete(i + 3, i + 4);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		// The second dot is searched for after the first one, in the field's current text rather
		// than in the callback's arguments.
		if ((owner.commodityEdit.getText().toString().indexOf(".") >= 0)
				&& (owner.commodityEdit.getText()
						.toString()
						.indexOf(".",
								owner.commodityEdit.getText().toString()
										.indexOf(".") + 1) > 0)) {
			// The last character is cut and the cursor is moved to the end, so "1.2." becomes
			// "1.2". setText runs this watcher again on the shorter text.
			owner.commodityEdit.setText(owner.commodityEdit.getText()
					.toString()
					.substring(0, owner.commodityEdit.getText().toString()
					.length() - 1));
			owner.commodityEdit.setSelection(owner.commodityEdit.getText()
					.toString().length());
		}
	}
}
