/*
 * Handles the grab tab's three tap targets by view id: the real-order tab, the appointment-order
 * tab and the strategy link. A tab tap stores pageNumber 1 or 2, colors its own text and underline
 * code_btn_orange, and sets the other tab's text to wallet_text and its underline to wh. It then
 * hides the order list. When the static infoEntity reports office 1 it calls loadRobList(1);
 * otherwise it shows the up image, the hint and the strategy text, and hides that tab's count. The
 * strategy link opens WebViewShow on the strategy page.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.view.View;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.WebViewShow;
import com.quavarix.soutantivy.config.AppConfig;

/**
 * 实单或者预约单点击事件监听
 *
 */
class IndexClickListener implements View.OnClickListener {
    final ScareBuyingFragment fragment;

    IndexClickListener(ScareBuyingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_index_selest_realorder_linear:

                // Both tabs call loadRobList with the same argument 1, so pageNumber is the only
                // value set here that differs between the two tabs.
                fragment.pageNumber = 1;

                fragment.realOrderText.setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.code_btn_orange));
                fragment.realOrderLine.setBackgroundColor(fragment.getActivity().getResources()
                        .getColor(R.color.code_btn_orange));

                fragment.appointmentOrderText.setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.wallet_text));
                fragment.appointmentOrderLine.setBackgroundColor(fragment.getActivity()
                        .getResources().getColor(R.color.wh));
                if (ScareBuyingFragment.infoEntity.getOffice() == 1) {
                    fragment.orderListView.setVisibility(View.GONE);
                    fragment.loadRobList(1);
                } else {
                    fragment.orderListView.setVisibility(View.GONE);
                    fragment.showUpImage.setVisibility(View.VISIBLE);
                    fragment.showBigHintText.setVisibility(View.VISIBLE);
                    fragment.orderStrategyText.setVisibility(View.VISIBLE);
                    // Only the real-order count is hidden in this branch; the appointment count is
                    // hidden in the other tab's branch.
                    fragment.realOrderCountText.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_index_selest_appointmentorder_linear:

                fragment.pageNumber = 2;
                fragment.realOrderText.setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.wallet_text));
                fragment.realOrderLine.setBackgroundColor(fragment.getActivity().getResources()
                        .getColor(R.color.wh));

                fragment.appointmentOrderText.setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.code_btn_orange));
                fragment.appointmentOrderLine.setBackgroundColor(fragment.getActivity()
                        .getResources().getColor(R.color.code_btn_orange));
                if (ScareBuyingFragment.infoEntity.getOffice() == 1) {
                    fragment.orderListView.setVisibility(View.GONE);
                    fragment.loadRobList(1);
                } else {
                    fragment.orderListView.setVisibility(View.GONE);
                    fragment.showUpImage.setVisibility(View.VISIBLE);
                    fragment.showBigHintText.setVisibility(View.VISIBLE);
                    fragment.orderStrategyText.setVisibility(View.VISIBLE);
                    // Only the appointment count is hidden in this branch, mirroring the
                    // real-order branch above.
                    fragment.appointmentCountText.setVisibility(View.GONE);
                }
                break;
            case R.id.buying_index_text_order_strategy:
                // The extras are type "100", the title, and a url made from AppConfig.INDEX_URL
                // with "strategy" appended.
                Intent buyStrategy = new Intent(fragment.getActivity(), WebViewShow.class);
                buyStrategy.putExtra("type", "100");
                buyStrategy.putExtra("title", "抢客攻略");
                buyStrategy.putExtra("url", AppConfig.INDEX_URL + "strategy");
                fragment.startActivity(buyStrategy);
                break;
            // Any other view id is ignored, so taps on unhandled views do nothing.
            default:
                break;
        }
    }
}
