package com.quavarix.soutantivy;

/** Marks the 身份证号 row while its input has focus. */
class ContactNameFocusListener extends InputRowFocusListener {
	ContactNameFocusListener(AptitudeInfoActivity activity) {
		super(activity.contactManLayout);
	}
}
