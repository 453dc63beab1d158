package com.quavarix.soutantivy;

/** Marks the 发票抬头 row while its input has focus. */
class FapiaoTitleFocusListener extends InputRowFocusListener {
	FapiaoTitleFocusListener(FillinthedetailsActivity activity) {
		super(activity.titleLayout);
	}
}
