/*
 * Keeps the pager title in step with the visible page by formatting viewpager_indicator with the
 * 1-based page number and the adapter's page count.
 */
package com.quavarix.soutantivy;

import android.support.v4.view.ViewPager;

/**
 * 监听页面的滑动
 */
class ImagePagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePagerPageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int pageNum) {
        // The third of five pages arrives as pageNum 2 and is formatted with the arguments 3 and
        // 5.
        CharSequence text = activity.getString(R.string.viewpager_indicator, pageNum + 1, activity.pager.getAdapter().getCount());
        activity.titleView.setText(text);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
