/*
 * On a click, passes the clicked TextView's text to setTime on the OrderDetails reached through
 * KeypadBinder. KeypadBinder attaches it to textView1.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.TextView;

/**
 * 下拉选项点击监听器1
 */
class DigitKeyListener1 implements View.OnClickListener {
	final KeypadBinder owner;

	DigitKeyListener1(KeypadBinder keypadBinder) {
		this.owner = keypadBinder;
	}

	@Override
	public void onClick(View paramView) {
		owner.owner.setTime(((TextView) paramView).getText().toString());
	}
}
