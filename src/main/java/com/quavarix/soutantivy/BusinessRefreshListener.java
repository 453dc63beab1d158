/*
 * Reloads the business list on click by calling loadBusinessList on the owning screen; it keeps no
 * state beyond that reference.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 刷新事件
 */
class BusinessRefreshListener implements View.OnClickListener {

    final Business business;

    BusinessRefreshListener(Business business) {
        this.business = business;
    }

    @Override
    public void onClick(View v) {
        business.loadBusinessList();
    }
}
