/*
 * Watches the feedback EditText. Each edit toggles the submit button between its enabled and
 * disabled look and rebinds it through bindSubmit; after the edit, the remaining-character counter
 * is refreshed and input past maxLength is removed. onTextChanged stores the new text in lastText
 * for afterTextChanged, which relies on TextWatcher calling them in that order.
 */
package com.quavarix.soutantivy;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * 限制文字长度的逻辑
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence lastText, int start, int before, int count) {

        Log.d("zz", "start" + start);
        Log.d("zz", "before" + before);
        Log.d("zz", "count" + count);
        this.lastText = lastText;

        // An insertion (before 0) at index 4 or later enables the button; typing a fifth character
        // onto "abcd" gives start 4, before 0.
        if (start > 3 && before == 0) {
            activity.submitButton.setBackgroundResource(R.drawable.click_solid_true);
            ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.wh);
            activity.submitButton.setTextColor(colorStateList);
            activity.bindSubmit(start, count);
        } else if (count > 3 && before == 0) {
            activity.submitButton.setBackgroundResource(R.drawable.click_solid_true);
            ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.wh);
            activity.submitButton.setTextColor(colorStateList);
            activity.bindSubmit(start, count);
        } else if (start <= 4 && before == 1) {
            activity.submitButton.setBackgroundResource(R.drawable.click_solid_false);
            ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.gray_white);
            activity.submitButton.setTextColor(colorStateList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = activity.maxLength - s.length();
        activity.counterText.setText("" + number);
        selectionStart = activity.feedbackEdit.getSelectionStart();
        selectionEnd = activity.feedbackEdit.getSelectionEnd();
        // Past maxLength, the character just before the cursor is deleted and the text is set
        // back.
        if (lastText.length() > activity.maxLength) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.feedbackEdit.setText(s);
            activity.feedbackEdit.setSelection(tempSelection);
        }
    }
}
