/*
 * Upload listener for RegisterVerify. It cancels the loading dialog and opens registration either
 * when the whole upload finishes with a non-null UploadUtil.result or when item completions reach
 * the item count.
 */
package com.quavarix.soutantivy;

import com.quavarix.soutantivy.utils.UploadUtil;

import java.util.ArrayList;

class SendCodeCompletionListener implements UploadUtil.UploadListener {
    final RegisterVerify verify;
    final ArrayList items;

    SendCodeCompletionListener(RegisterVerify registerVerify, ArrayList arrayList) {
        this.verify = registerVerify;
        this.items = arrayList;
    }

    public void onComplete() {
        // A null static result leaves the dialog open and nothing else happens.
        if (UploadUtil.result != null) {
            verify.loadingDialog.cancel();
            verify.goToRegister();
        }
    }

    // Counts finished items and moves on once all of them are done.
    public void onItemComplete() {
        // flowState is a RegisterVerify field. For example, with 3 items the third call raises it
        // to 3 and proceeds.
        verify.flowState = verify.flowState + 1;
        if (verify.flowState >= items.size()) {
            verify.loadingDialog.cancel();
            verify.goToRegister();
        }
    }
}
