/*
 * Handles the two buttons of the real-name result dialog: OK opens the personal detail screen and
 * closes this one, Cancel only closes the dialog, and any other view is ignored.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

class RealNameDialogClick implements View.OnClickListener {
    final RealNameAuthenticationAcitvity realName;

    RealNameDialogClick(RealNameAuthenticationAcitvity realNameAuthenticationAcitvity) {
        this.realName = realNameAuthenticationAcitvity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogOk:
                this.realName.resultDialog.dismiss();
                Intent intent = new Intent(this.realName, PersonalDetailActivity.class);
                // The type value is passed on unchanged as the "type" extra.
                intent.putExtra("type", this.realName.type);
                this.realName.startActivity(intent);
                // Finishing removes this screen from the back stack, so back from the detail
                // screen does not return here.
                this.realName.finish();
                return;
            case R.id.btnDialogCancel:
                this.realName.resultDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
