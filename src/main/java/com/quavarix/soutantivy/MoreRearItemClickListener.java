/*
 * Opens the usage tips guide, type 11, for a tap on any row, the same page the main list's first
 * row opens; MoreBottomItemClickListener inherits this.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The help list's only row, 使用技巧, opens the usage tips page.
 */
class MoreRearItemClickListener implements AdapterView.OnItemClickListener {
    final MoreActivity activity;

    MoreRearItemClickListener(MoreActivity moreActivity) {
        activity = moreActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("type", 11));
    }
}
