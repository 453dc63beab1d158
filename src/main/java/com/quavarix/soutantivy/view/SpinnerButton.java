/*
 * Turns a button into a dropdown trigger. setDropdown inflates a layout, hands it to the
 * OnInflateListener to bind its views, and wraps it in a focusable PopupWindow. Each later click
 * shows that popup under the button at the button's current width. Until setDropdown has run, the
 * popup field is null, so clicks and dismissDropdown do nothing.
 */
package com.quavarix.soutantivy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

/**
 * 下拉按钮: a tap opens the dropdown layout given to setDropdown below the button; the
 * OnInflateListener binds the dropdown's views once it is inflated.
 */
public class SpinnerButton extends Button implements View.OnClickListener {

    public interface OnInflateListener {
        void bindKeys(View view);
    }

    private PopupWindow dropdown;

    public SpinnerButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setDropdown(int layoutId, OnInflateListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        listener.bindKeys(view);
        dropdown = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable set, the outside-touchable popup closes when the user taps
        // outside it.
        dropdown.setBackgroundDrawable(new ColorDrawable(0));
        dropdown.setOutsideTouchable(true);
    }

    public void dismissDropdown() {
        if (dropdown != null) {
            dropdown.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (dropdown != null) {
            // The width is read on each click rather than in setDropdown, because the button may
            // not be laid out yet when setDropdown runs, and getWidth would then be zero.
            dropdown.setWidth(getWidth());
            dropdown.showAsDropDown(this);
        }
    }
}
