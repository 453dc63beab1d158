/*
 * Tracks one pull gesture through the states DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING: onTouchEvent measures the drag from startY while the top row shows and moves the
 * header by its top padding, and setState updates the tip text, the progress bar and that padding.
 * Gestures are ignored while no listener is set or a refresh is running, so the owner must call
 * onRefreshComplete after each refresh or pulling stays off.
 */
package com.quavarix.soutantivy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

/**
 * 下拉刷新的列表: pulling the top of the list down past the header's height and letting go
 * calls OnRefreshListener.onRefresh; onRefreshComplete hides the header again.
 */
public class MyListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    // 手指移动距离与头部移动距离之比
    private static final int RATIO = 3;

    private View headView;
    private TextView tipsTextView;
    private ProgressBar progressBar;
    private int headHeight;
    private int state = DONE;
    /**
     * -1 means no drag start is recorded for the current gesture.
     */
    private float startY = -1;
    private OnRefreshListener refreshListener;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        headView = LayoutInflater.from(context).inflate(R.layout.head, this, false);
        tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
        progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
        // Measuring with unspecified specs gives the header's natural height before any layout; a
        // negative top padding of that height hides it.
        headView.measure(0, 0);
        headHeight = headView.getMeasuredHeight();
        headView.setPadding(0, -headHeight, 0, 0);
        // The header row is not selectable.
        addHeaderView(headView, null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        setState(DONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshListener != null && state != REFRESHING) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A start is recorded only when the list's top row is showing; otherwise the
                // gesture just scrolls.
                startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // If the list reaches its top during the drag, the pull counts from that point.
                if (startY < 0 && getFirstVisiblePosition() == 0) {
                    startY = ev.getY();
                }
                if (startY >= 0) {
                    // Example: with headHeight 60, a finger 240 px below startY gives pull 80,
                    // RELEASE_TO_REFRESH and top padding 20; at 120 px, pull 40 gives
                    // PULL_TO_REFRESH and padding -20.
                    int pull = (int) (ev.getY() - startY) / RATIO;
                    if (pull > 0) {
                        setState(pull >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                        headView.setPadding(0, pull - headHeight, 0, 0);
                    } else if (state != DONE) {
                        // Dragging back up to or above the start hides the header again.
                        setState(DONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (state == RELEASE_TO_REFRESH) {
                    setState(REFRESHING);
                    refreshListener.onRefresh();
                } else if (state == PULL_TO_REFRESH) {
                    setState(DONE);
                }
                break;
            }
        }
        // Every event still goes to ListView, so the list scrolls as usual during a pull.
        return super.onTouchEvent(ev);
    }

    private void setState(int newState) {
        state = newState;
        progressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
        case PULL_TO_REFRESH:
            tipsTextView.setText(R.string.pull_to_refresh_pull_label);
            break;
        case RELEASE_TO_REFRESH:
            tipsTextView.setText(R.string.pull_to_refresh_release_label);
            break;
        case REFRESHING:
            tipsTextView.setText(R.string.pull_to_refresh_refreshing_label);
            // Zero padding keeps the header fully shown while refreshing.
            headView.setPadding(0, 0, 0, 0);
            break;
        default:
            headView.setPadding(0, -headHeight, 0, 0);
            break;
        }
    }
}
