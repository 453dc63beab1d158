/*
 * Adds toastShow, which only forwards its context and text to ToastHelper.show.
 */
package com.quavarix.soutantivy.view;

import android.content.Context;

/**
 * ToastHelper under the name IndexAccountFragment uses.
 */
public class CToast extends ToastHelper {

    public CToast(Context context) {
        super(context);
    }

    public void toastShow(Context context, String text) {
        show(context, text);
    }
}
