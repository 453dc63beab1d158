package com.quavarix.soutantivy;

import android.view.View;

/** Consumes long presses on the invoice rules page, so no text selection or copy menu opens. */
class WebViewLongClickListener implements View.OnLongClickListener {
	final DebitNoteActivity activity;

	WebViewLongClickListener(DebitNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
