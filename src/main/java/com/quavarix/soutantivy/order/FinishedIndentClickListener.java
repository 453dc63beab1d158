/*
 * Selects the "completed" (已完成) filter. It stores indent 2 on driverInfo and highlights recordIcon
 * with the option drawable. It paints the other four icons wh, reloads the orders and closes the
 * popup.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * 已完成
 *
 */
class FinishedIndentClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    FinishedIndentClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Indent 2 matches the createPopup branch in IndentPopupClickListener that restores this
        // title and the recordIcon highlight when the popup is rebuilt.
        fragment.driverInfo.setIndent(2);
        fragment.titleText.setText("已完成");
        fragment.callIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.recordIcon.setBackgroundResource(R.drawable.option);
        fragment.statusIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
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
