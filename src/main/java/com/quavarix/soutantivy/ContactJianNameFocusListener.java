package com.quavarix.soutantivy;

/** Marks the 执照简称 row while its input has focus. */
class ContactJianNameFocusListener extends InputRowFocusListener {
	ContactJianNameFocusListener(AptitudeInfoActivity activity) {
		super(activity.contactManJianLayout);
	}
}
