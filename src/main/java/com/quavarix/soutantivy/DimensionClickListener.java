/*
 * Back control on the scan screen. It finishes MipcaActivityCapture without setting any result
 * here.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 扫一扫返回
 */
class DimensionClickListener implements View.OnClickListener {
	final MipcaActivityCapture activity;

	DimensionClickListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
