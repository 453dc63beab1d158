/*
 * Shows the order filter dropdown under the tapped view. The first tap, or any tap after
 * PopupTouchListener has cleared popupWindow, builds a PopupWindow from indent_popupwindow.
 * Building stores the popup's panels and icons on the fragment, wires each panel to one of the
 * fragment's listeners, and paints the icons from the indent saved on driverInfo. A tap while a
 * popup exists dismisses it and resets the window alpha before showing it again. The title arrow
 * switches to indent_up each time the popup is shown, and the filter listeners switch it back.
 */
package com.quavarix.soutantivy.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.quavarix.soutantivy.R;

/**
 * 显示订单筛选弹出框
 *
 */
class IndentPopupClickListener implements View.OnClickListener {
    /**
     * The fragment that owns popupWindow and every view assigned below; PopupTouchListener reaches
     * the fragment through this field.
     */
    final OrderListFragment fragment;

    IndentPopupClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // togglePopup either builds popupWindow or dismisses the existing one, so popupWindow is
        // non-null on the next line and showAsDropDown can show it.
        togglePopup();
        fragment.popupWindow.showAsDropDown(v);
        fragment.titleImage.setBackgroundResource(R.drawable.indent_up);
    }

    /**
     * An existing popup is dismissed and the window alpha set to 1.0, fully opaque. When no popup
     * exists a new one is built and the window alpha is left untouched.
     */
    private void togglePopup() {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
            WindowManager.LayoutParams lp = fragment.getActivity().getWindow()
                    .getAttributes();
            lp.alpha = 1.0f;
            fragment.getActivity().getWindow().setAttributes(lp);
        } else {
            createPopup();
        }
    }

    private void createPopup() {

        LayoutInflater inflater = fragment.getLayoutInflater(fragment.getArguments());
        View view = inflater.inflate(R.layout.indent_popupwindow, null);
        // MATCH_PARENT in both directions makes the popup fill the space below the anchor, so
        // blank areas of the popup belong to the inflated root view and its touch listener.
        fragment.popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // Fields are paired by layout id: indent_all* to orderPanel and callIcon, indent_true* to
        // statusPanel and recordIcon, indent_way* to callPanel and statusIcon, indent_wait_over*
        // to emptyPanel and arrowIcon, and indent_over* to cancelPanel and overIcon.
        fragment.orderPanel = (RelativeLayout) view.findViewById(R.id.indent_allindent);
        fragment.callIcon = (ImageView) view.findViewById(R.id.indent_allimage);
        fragment.orderPanel.setOnClickListener(fragment.playClickListener);

        fragment.statusPanel = (RelativeLayout) view
                .findViewById(R.id.indent_trueindent);
        fragment.recordIcon = (ImageView) view.findViewById(R.id.indent_trueimage);
        fragment.statusPanel.setOnClickListener(fragment.callClickListener);

        fragment.callPanel = (RelativeLayout) view.findViewById(R.id.indent_wayindent);
        fragment.statusIcon = (ImageView) view.findViewById(R.id.indent_wayimage);
        fragment.callPanel.setOnClickListener(fragment.statusClickListener);

        fragment.cancelPanel = (RelativeLayout) view.findViewById(R.id.indent_overindent);
        fragment.emptyPanel = (RelativeLayout) view
                .findViewById(R.id.indent_wait_overindent);
        fragment.arrowIcon = (ImageView) view
                .findViewById(R.id.indent_wait_overimage);
        fragment.emptyPanel.setOnClickListener(fragment.cancelClickListener);

        fragment.overIcon = (ImageView) view.findViewById(R.id.indent_overimage);
        fragment.cancelPanel.setOnClickListener(fragment.recordClickListener);

        // Restores the highlight for the saved indent: 1 uses callIcon, 2 recordIcon, 3
        // statusIcon, 4 overIcon and 5 arrowIcon. The chosen icon gets the option drawable, the
        // rest are painted wh, and the title is set to match the filter listeners. Any other
        // indent value leaves the title and icons as they are.
        if (fragment.driverInfo.getIndent() == 1) {
            fragment.titleText.setText("全部订单");
            fragment.callIcon.setBackgroundResource(R.drawable.option);
            fragment.recordIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.statusIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.overIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.arrowIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
        } else if (fragment.driverInfo.getIndent() == 2) {
            fragment.titleText.setText("已完成");
            fragment.callIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.recordIcon.setBackgroundResource(R.drawable.option);
            fragment.statusIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.overIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.arrowIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
        } else if (fragment.driverInfo.getIndent() == 3) {
            fragment.titleText.setText("进行中");
            fragment.callIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.recordIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.statusIcon.setBackgroundResource(R.drawable.option);
            fragment.overIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.arrowIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
        } else if (fragment.driverInfo.getIndent() == 4) {
            fragment.titleText.setText("已取消");
            fragment.callIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.recordIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.statusIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.overIcon.setBackgroundResource(R.drawable.option);
            fragment.arrowIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
        } else if (fragment.driverInfo.getIndent() == 5) {
            fragment.titleText.setText("未付款");
            fragment.callIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.recordIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.statusIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.overIcon.setBackgroundColor(fragment.getResources()
                    .getColor(R.color.wh));
            fragment.arrowIcon.setBackgroundResource(R.drawable.option);
        }

        // Touching the root view dismisses the popup and nulls popupWindow, so the next tap on the
        // anchor rebuilds the popup through createPopup.
        view.setOnTouchListener(new PopupTouchListener(this));
        // These settings are in place before the first showAsDropDown, because onClick always
        // shows the popup after createPopup returns.
        fragment.popupWindow.setOutsideTouchable(true);
        fragment.popupWindow.setFocusable(true);
    }
}
