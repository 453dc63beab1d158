package com.quavarix.soutantivy;

/** Marks the 开票金额 row while its input has focus. */
class KaipiaojineFocusListener extends InputRowFocusListener {
	KaipiaojineFocusListener(FillinthedetailsActivity activity) {
		super(activity.moneyLayout);
	}
}
