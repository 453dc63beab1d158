/*
 * Calls the personal detail activity's setWindowAlpha with 1.0f whenever its popup is dismissed,
 * whether closed by code or by the user.
 */
package com.quavarix.soutantivy;

import android.widget.PopupWindow;

class PersonalDetailDismissListener implements PopupWindow.OnDismissListener {
    final PersonalDetailActivity personalDetail;

    PersonalDetailDismissListener(PersonalDetailActivity personalDetailActivity) {
        this.personalDetail = personalDetailActivity;
    }

    @Override
    public void onDismiss() {
        this.personalDetail.setWindowAlpha(1.0f);
    }
}
