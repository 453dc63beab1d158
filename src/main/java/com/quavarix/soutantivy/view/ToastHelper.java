/*
 * Shows short Toast messages. show, showToast and showMessage all end in the same Toast.makeText
 * call with LENGTH_SHORT, using the Context passed to that call.
 */
package com.quavarix.soutantivy.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示框的帮助类: shows a short message as a Toast.
 */
public class ToastHelper {
    public ToastHelper(Context context) {
    }

    public void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String text) {
        show(context, text);
    }

    public void showMessage(Context context, String text) {
        show(context, text);
    }
}
