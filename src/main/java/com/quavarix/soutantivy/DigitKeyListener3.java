/*
 * On a click, passes the clicked TextView's text to setTime on the OrderDetails reached through
 * KeypadBinder. KeypadBinder attaches it to textView3.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.TextView;

/**
 * 下拉选项点击监听器3
 */
class DigitKeyListener3 implements View.OnClickListener {
	final KeypadBinder owner;

	DigitKeyListener3(KeypadBinder keypadBinder) {
		this.owner = keypadBinder;
	}

	@Override
	public void onClick(View paramView) {
		owner.owner.setTime(((TextView) paramView).getText().toString());

	}
}
