package com.quavarix.soutantivy;

import android.view.View;

/** Marks the row around a focused input the way the sign-in and register forms do. */
class InputRowFocusListener implements View.OnFocusChangeListener {
	private final View row;

	InputRowFocusListener(View row) {
		this.row = row;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		row.setBackgroundResource(hasFocus ? R.drawable.recharge_btn : R.drawable.no_recharge_btn);
	}
}
