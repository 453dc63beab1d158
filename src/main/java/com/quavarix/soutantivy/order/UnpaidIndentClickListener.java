/*
 * Selects the "unpaid" (未付款) filter. It stores indent 5 on driverInfo and highlights arrowIcon
 * with the option drawable. It paints the other four icons wh, reloads the orders and closes the
 * popup.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * 未付款
 *
 */
class UnpaidIndentClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    UnpaidIndentClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Indent 5 matches the last createPopup branch in IndentPopupClickListener, which restores
        // this title and the arrowIcon highlight.
        fragment.driverInfo.setIndent(5);
        fragment.titleText.setText("未付款");
        fragment.callIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.recordIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.statusIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.arrowIcon.setBackgroundResource(R.drawable.option);
        fragment.overIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.titleImage.setBackgroundResource(R.drawable.indent_down);
        fragment.refreshOrders();
        // The popup is dismissed after the reload is started, and popupWindow must still be set at
        // that point.
        fragment.popupWindow.dismiss();
    }
}
