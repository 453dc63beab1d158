package com.quavarix.soutantivy.adapter;

import android.content.Context;

import com.quavarix.soutantivy.model.DebitNoteModel;

import java.util.List;

/** The invoice lines added so far: title, content and amount. */
public class DebitNoteAdapter extends TextRowsAdapter<DebitNoteModel> {
	public DebitNoteAdapter(Context context, List<DebitNoteModel> notes) {
		super(context, notes);
	}

	@Override
	String[] texts(DebitNoteModel item) {
		return new String[] {item.getmTitle(), item.getmContent(), item.getmJine() + "元"};
	}
}
