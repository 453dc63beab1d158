/*
 * Selects the "in progress" (进行中) filter. It stores indent 3 on driverInfo and highlights
 * statusIcon with the option drawable. It paints the other four icons wh, reloads the orders and
 * closes the popup.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * 进行中
 *
 */
class ProgressIndentClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    ProgressIndentClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Indent 3 matches the createPopup branch in IndentPopupClickListener that restores this
        // title and the statusIcon highlight when the popup is rebuilt.
        fragment.driverInfo.setIndent(3);
        fragment.titleText.setText("进行中");
        fragment.callIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.recordIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.statusIcon.setBackgroundResource(R.drawable.option);
        fragment.overIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.arrowIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.titleImage.setBackgroundResource(R.drawable.indent_down);
        fragment.refreshOrders();
        // The popup is dismissed after the reload is started, and popupWindow must still be set at
        // that point.
        fragment.popupWindow.dismiss();
    }
}
