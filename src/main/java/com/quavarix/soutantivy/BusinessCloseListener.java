/*
 * Closes the business screen after setting result code 6, so the code is in place before finish
 * returns it to the caller.
 */
package com.quavarix.soutantivy;

import android.view.View;

/**
 * 关闭事件
 */
class BusinessCloseListener implements View.OnClickListener {

    final Business business;

    BusinessCloseListener(Business business) {
        this.business = business;
    }

    @Override
    public void onClick(View arg0) {
        business.setResult(6);
        business.finish();
    }
}
