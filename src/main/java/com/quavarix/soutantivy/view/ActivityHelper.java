package com.quavarix.soutantivy.view;

import android.content.Context;

/**
 * The screens of the invoice and category flows call ToastHelper by this name.
 */
public class ActivityHelper extends ToastHelper {

    public ActivityHelper(Context context) {
        super(context);
    }

    public void showTip(Context context, String text) {
        show(context, text);
    }
}
