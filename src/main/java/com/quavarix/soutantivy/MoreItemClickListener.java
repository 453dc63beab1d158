/*
 * Routes taps on the main 更多 list by row position: three rows start other screens, and one swaps
 * this screen into its help view in place.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The main "更多" list: 使用技巧 and 版本介绍 open their pages, 问题帮助 shows the help lists with
 * the second back image, 建议反馈 opens the feedback screen.
 */
class MoreItemClickListener implements AdapterView.OnItemClickListener {
    final MoreActivity activity;

    MoreItemClickListener(MoreActivity moreActivity) {
        activity = moreActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 3 follow the list's row order; any other position does nothing. Rows 0
        // and 3 open the same guide screen with different type extras.
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("type", 11));
                break;
            case 1:
                // Both help lists are filled before being shown, and the main list is hidden
                // behind them; the second back image replaces the first while this view is up.
                activity.setupRearList();
                activity.setupBottomList();
                activity.titleText.setText("问题帮助");
                activity.mainList.setVisibility(View.GONE);
                activity.rearList.setVisibility(View.VISIBLE);
                activity.bottomList.setVisibility(View.VISIBLE);
                activity.backImage.setVisibility(View.GONE);
                activity.backImageSecond.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("type", 52));
                break;
            default:
                break;
        }
    }
}
