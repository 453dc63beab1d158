package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The lower help list (setupBottomList leaves it empty): a row opens the usage tips page, as the
 * help list above it does.
 */
class MoreBottomItemClickListener implements AdapterView.OnItemClickListener {
    final MoreActivity activity;

    MoreBottomItemClickListener(MoreActivity moreActivity) {
        activity = moreActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("type", 11));
    }
}
