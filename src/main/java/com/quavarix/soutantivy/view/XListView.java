/*
 * Extends ListView with a footer that loads further pages. setPullLoadEnable adds or removes the
 * footer and clears the loading flag. A tap on the footer, or a scroll that comes to rest on the
 * last row, goes through loadMore. loadMore calls the listener's onLoadMore at most once per page,
 * because the loading flag stays set until the caller calls setPullLoadEnable again after that
 * page arrives.
 */
package com.quavarix.soutantivy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

/**
 * 分页列表: when loading is enabled, scrolling to the end of the list (or tapping its footer) calls
 * XListViewListener.onLoadMore once, until the caller sets loading again.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private XListViewListener listener;
    // Every caller turns pull-to-refresh off; no screen refreshes this list by pulling.
    private boolean pullRefreshEnable;
    private View footerView;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private boolean pullLoadEnable;
    private boolean loading;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The footer is inflated against this list without being attached, so its layout params
        // suit a list row. It joins the list only in setPullLoadEnable.
        footerView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerView.setOnClickListener(this);
        setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /**
     * Shows or hides the footer; the caller sets it after each page arrives, which also ends
     * that page's loading.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loading = false;
        footerHint.setText(R.string.xlistview_footer_hint_normal);
        footerProgress.setVisibility(View.GONE);
        // getFooterViewsCount counts every footer, so re-enabling loading after each page never
        // adds this footer a second time.
        if (enable && getFooterViewsCount() == 0) {
            addFooterView(footerView, null, false);
        } else if (!enable) {
            removeFooterView(footerView);
        }
    }

    private void loadMore() {
        // All three checks must pass. A second scroll or tap during a load does nothing, and
        // nothing happens while no listener is set.
        if (pullLoadEnable && !loading && listener != null) {
            loading = true;
            footerHint.setText(R.string.xlistview_footer_hint_ready);
            footerProgress.setVisibility(View.VISIBLE);
            listener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        loadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑动到底部时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            // getCount includes the footer row, so when the footer is shown, this fires only once
            // the footer itself is in view.
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
