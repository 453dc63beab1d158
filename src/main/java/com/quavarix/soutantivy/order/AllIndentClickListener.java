/*
 * Selects the "all orders" (全部订单) filter from the order filter popup. It stores indent 1 on the
 * shared driverInfo and marks callIcon with the option drawable. It paints the other four icons
 * wh, reloads the order list and closes the popup.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.quavarix.soutantivy.R;

class AllIndentClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    AllIndentClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Indent 1 is the value IndentPopupClickListener.createPopup reads back to restore this
        // title and highlight when the popup is rebuilt.
        fragment.driverInfo.setIndent(1);
        fragment.titleText.setText("全部订单");
        fragment.callIcon.setBackgroundResource(R.drawable.option);
        fragment.recordIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.statusIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.overIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.arrowIcon.setBackgroundColor(fragment.getResources().getColor(
                R.color.wh));
        fragment.titleImage.setBackgroundResource(R.drawable.indent_down);
        fragment.refreshOrders();
        // The popup is dismissed last, so popupWindow must still be set when this runs.
        fragment.popupWindow.dismiss();
    }
}
