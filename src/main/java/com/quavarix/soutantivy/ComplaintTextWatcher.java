/*
 * Caps the complaint reason box at the activity's maxInputLength and keeps the
 * remaining-characters label current. onTextChanged stores the new text and writes its length into
 * the activity's inputLength. afterTextChanged then updates the label and uses that stored text to
 * decide whether to trim the last typed character.
 */
package com.quavarix.soutantivy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 字数监控
 */
class ComplaintTextWatcher implements TextWatcher {
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    final ComplaintActivity activity;

    ComplaintTextWatcher(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        previousText=s;
        activity.inputLength = s.length();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count can go negative for a moment, e.g. a max of 200 with 201 characters shows -1
        // before the trim below runs.
        int number = activity.maxInputLength - s.length();
        activity.numberText.setText("" + number);
        selectionStart = activity.reasonEdit.getSelectionStart();
        selectionEnd = activity.reasonEdit.getSelectionEnd();
        if (previousText.length() > activity.maxInputLength) {

            // This removes the character just before the cursor, which is the one just typed; e.g.
            // with the cursor at 201, index 200 is deleted.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.reasonEdit.setText(s);
            // setText moves the cursor, so the position captured before the delete is put back.
            activity.reasonEdit.setSelection(tempSelection);
        }
    }
}
