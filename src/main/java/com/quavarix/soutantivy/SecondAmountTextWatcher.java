/*
 * Limits what can be typed into OrderMoneySend's serviceFeeEdit. onTextChanged drops the last
 * character when a second dot appears. afterTextChanged caps the length with no dot and the digits
 * after a dot.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

class SecondAmountTextWatcher implements TextWatcher {
	final OrderMoneySend owner;

	SecondAmountTextWatcher(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		String str = paramEditable.toString();
		int i = str.indexOf(".");
		// With no dot, or a dot at index 0, input over 5 characters loses index 5: "123456"
		// becomes "12345".
		if (i <= 0) {
			if (str.length() > 5) {
				paramEditable.delete(5, 6);
			}
		} else {
			// With a dot past index 0, a third digit after it is removed: in "8.505" the dot is at
			// 1, so index 4 goes and "8.50" is left.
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
		if ((owner.serviceFeeEdit.getText().toString().indexOf(".") >= 0)
				&& (owner.serviceFeeEdit.getText()
						.toString()
						.indexOf(".",
								owner.serviceFeeEdit.getText().toString()
										.indexOf(".") + 1) > 0)) {
			// The last character is cut and the cursor is moved to the end, so "3.5." becomes
			// "3.5". setText runs this watcher again on the shorter text.
			owner.serviceFeeEdit.setText(owner.serviceFeeEdit.getText()
					.toString()
					.substring(0, owner.serviceFeeEdit.getText().toString()
					.length() - 1));
			owner.serviceFeeEdit.setSelection(owner.serviceFeeEdit.getText()
					.toString().length());
		}
	}
}
