package com.quavarix.soutantivy;

/** Marks the 真实姓名 row while its input has focus. */
class MerchantNameFocusListener extends InputRowFocusListener {
	MerchantNameFocusListener(AptitudeInfoActivity activity) {
		super(activity.licenseNameLayout);
	}
}
