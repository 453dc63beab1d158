/*
 * Dismisses OpeningMember's hintPopup when the close image is tapped. The popup object stays
 * referenced by the activity.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 关闭支付提示弹窗
 */
class DeleteImageClickListener implements View.OnClickListener {

    final OpeningMember activity;

    DeleteImageClickListener(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hintPopup.dismiss();
    }
}
