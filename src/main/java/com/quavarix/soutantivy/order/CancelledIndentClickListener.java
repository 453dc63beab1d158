/*
 * Selects the cancelled filter. It stores indent 4 on driverInfo and highlights overIcon with the
 * option drawable. It paints the other four icons wh, reloads the orders and closes the popup.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

/**
 * 已取消
 *
 */
class CancelledIndentClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    CancelledIndentClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Indent 4 matches the createPopup branch in IndentPopupClickListener that restores this
        // title and the overIcon highlight when the popup is rebuilt.
        fragment.driverInfo.setIndent(4);
        fragment.titleText.setText("已取消");
        fragment.callIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.recordIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.statusIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.arrowIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.overIcon.setBackgroundResource(R.drawable.option);
        fragment.titleImage.setBackgroundResource(R.drawable.indent_down);
        fragment.refreshOrders();
        // The popup is dismissed after the reload is started, and popupWindow must still be set at
        // that point.
        fragment.popupWindow.dismiss();
    }
}
