/*
 * Wires up the inflated SpinnerButton drop-down. bindKeys gives textView1 to textView4 each their
 * own DigitKeyListener. Each of those sends the tapped option's text to OrderDetails.setTime
 * through this binder's owner field.
 */
package com.quavarix.soutantivy;

import android.view.View;

import com.quavarix.soutantivy.view.SpinnerButton;

/**
 * 下拉选项绑定点击监听器
 */
class KeypadBinder implements SpinnerButton.OnInflateListener {
	final OrderDetails owner;

	KeypadBinder(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void bindKeys(View parent) {
		parent.findViewById(R.id.textView1).setOnClickListener(new DigitKeyListener1(this));
		parent.findViewById(R.id.textView2).setOnClickListener(new DigitKeyListener2(this));
		parent.findViewById(R.id.textView3).setOnClickListener(new DigitKeyListener3(this));
		parent.findViewById(R.id.textView4).setOnClickListener(new DigitKeyListener4(this));
	}

}
