/*
 * Submit button handler that calls submitFeedback only when the recorded change values and the
 * current text length pass the thresholds below.
 */
package com.quavarix.soutantivy;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final int start;
    final int count;

    FeedbackSubmitListener(FeedbackActivity feedbackActivity, int i, int count) {
        activity = feedbackActivity;
        start = i;
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        // Example: start 4, count 1 and a 5-character text submit; a 4-character text does
        // nothing.
        if ((start >= 4 || count >= 4) && activity.feedbackEdit.getText().toString().length() > 4) {
            activity.submitFeedback();
        }
    }
}
