/*
 * Builds a loading dialog from the mydialog layout, with msg as its tip text and the
 * Loooading_dialog style.
 */
package com.quavarix.soutantivy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

/**
 * 加载中的对话框
 */
public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.mydialog, null);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.Loooading_dialog);
        // Not cancelable, so back can't close it; the code that shows it must dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(v);
        return loadingDialog;
    }
}
