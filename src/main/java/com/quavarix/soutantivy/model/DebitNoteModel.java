package com.quavarix.soutantivy.model;

import java.io.Serializable;

/** One invoice line of the older invoice flow: amount, content and title. */
public class DebitNoteModel implements Serializable {
	private String mJine;
	private String mContent;
	private String mTitle;

	public String getmJine() {
		return mJine;
	}

	public void setmJine(String mJine) {
		this.mJine = mJine;
	}

	public String getmContent() {
		return mContent;
	}

	public void setmContent(String mContent) {
		this.mContent = mContent;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
}
