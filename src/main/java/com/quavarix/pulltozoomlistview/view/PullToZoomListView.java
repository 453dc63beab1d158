package com.quavarix.pulltozoomlistview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A list whose first row is a header image (with views laid over it in the header container);
 * pulling the list down at its top stretches the header, which zooms the centre-cropped image,
 * and letting go brings it back to its size.
 */
public class PullToZoomListView extends ListView {
    private final FrameLayout headerContainer;
    private final ImageView headerView;
    private int headerWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int headerHeight;
    private float startY = -1;

    public PullToZoomListView(Context context) {
        this(context, null);
    }

    public PullToZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContainer = new FrameLayout(context);
        headerView = new ImageView(context);
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addHeaderView(headerContainer);
    }

    public ImageView getHeaderView() {
        return headerView;
    }

    public ViewGroup getHeaderContainer() {
        return headerContainer;
    }

    /**
     * Sets the header's size, applied by applyHeaderSize().
     */
    public void setHeaderSize(int width, int height) {
        headerWidth = width;
        headerHeight = height;
    }

    /**
     * Applies the header's size.
     */
    public void applyHeaderSize() {
        setHeaderHeight(headerHeight);
    }

    private void setHeaderHeight(int height) {
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(headerWidth, height));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (headerHeight > 0 && getFirstVisiblePosition() == 0 && headerContainer.getTop() >= 0) {
                float pull = ev.getY() - startY;
                if (pull > 0) {
                    // 下拉时放大头部图片
                    setHeaderHeight(headerHeight + (int) (pull / 2));
                    return true;
                }
            } else {
                startY = ev.getY();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (headerHeight > 0 && headerContainer.getHeight() != headerHeight) {
                setHeaderHeight(headerHeight);
            }
            break;
        }
        return super.onTouchEvent(ev);
    }
}
