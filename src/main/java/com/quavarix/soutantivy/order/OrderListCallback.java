/*
 * Turns an order-list reply into what the grab screen shows. The body is parsed twice, once into
 * the appointment list and once into the real list. The owner's pageNumber picks which list backs
 * a new BuyingListAdapter, and whether the empty-state views replace the list. Both count badges
 * are then set from list sizes, the adapter and a pull-to-refresh listener are attached, and
 * refreshAdapter is called with the chosen list.
 */
package com.quavarix.soutantivy.order;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.adapter.BuyingListAdapter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Parses the system scare-order list and populates the adapter.
 */
class OrderListCallback extends RequestCallBack<String> {
    final ScareBuyingFragment owner;

    OrderListCallback(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        owner.loadingView.showToast(owner.getActivity(), "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.appointmentList = ScareBuyingFragment.parseRobbedOrders(responseInfo.result);
        List<LinkedHashMap<String, String>> realList = owner.parseScareOrders(responseInfo.result);

        // pageNumber 1 shows the appointment list and 2 shows the real list. For any other value
        // no new adapter is made, and the earlier orderAdapter is attached again below.
        if (owner.pageNumber == 1) {
            if (owner.appointmentList.isEmpty()) {
                owner.showUpImage.setVisibility(View.VISIBLE);
                owner.showBigHintText.setVisibility(View.VISIBLE);
                owner.orderStrategyText.setVisibility(View.VISIBLE);
                owner.orderListView.setVisibility(View.GONE);
            } else {
                owner.showUpImage.setVisibility(View.GONE);
                owner.showBigHintText.setVisibility(View.GONE);
                owner.orderStrategyText.setVisibility(View.GONE);
                owner.orderListView.setVisibility(View.VISIBLE);
            }
            owner.orderAdapter = new BuyingListAdapter(owner.appointmentList, owner.getActivity());
        } else if (owner.pageNumber == 2) {
            if (realList.isEmpty()) {
                owner.showUpImage.setVisibility(View.VISIBLE);
                owner.showBigHintText.setVisibility(View.VISIBLE);
                owner.orderStrategyText.setVisibility(View.VISIBLE);
                owner.orderListView.setVisibility(View.GONE);
            } else {
                owner.showUpImage.setVisibility(View.GONE);
                owner.showBigHintText.setVisibility(View.GONE);
                owner.orderStrategyText.setVisibility(View.GONE);
                owner.orderListView.setVisibility(View.VISIBLE);
            }
            owner.orderAdapter = new BuyingListAdapter(realList, owner.getActivity());
        }

        // The badges are updated whatever the page, so both counts stay current while only one
        // list is on screen.
        if (realList.size() != 0) {
            // appointmentCountText shows the size of realList, and realOrderCountText the size of
            // appointmentList. For example, 3 entries in realList and 0 in appointmentList give a
            // visible "3" and a hidden second badge.
            owner.appointmentCountText.setVisibility(View.VISIBLE);
            owner.appointmentCountText.setText(realList.size() + "");
        } else {
            owner.appointmentCountText.setVisibility(View.GONE);
        }
        if (owner.appointmentList.size() != 0) {
            owner.realOrderCountText.setVisibility(View.VISIBLE);
            owner.realOrderCountText.setText(owner.appointmentList.size() + "");
        } else {
            owner.realOrderCountText.setVisibility(View.GONE);
        }

        owner.orderListView.setAdapter(owner.orderAdapter);
        // A new refresh listener that wraps this callback is set on every reply, and RefreshTask
        // reaches the owner through it.
        owner.orderListView.setonRefreshListener(new ListRefreshListener(this));

        if (owner.pageNumber == 1) {
            owner.refreshAdapter(owner.appointmentList);
        } else if (owner.pageNumber == 2) {
            owner.refreshAdapter(realList);
        }
    }
}
