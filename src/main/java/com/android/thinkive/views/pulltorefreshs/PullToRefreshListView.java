/*
 * Supplies a plain ListView and the list-edge tests for the base pull logic, and listens to the
 * list's own scrolling to start a load when scrolling stops at the bottom. The static edge tests
 * are shared with PullToRefreshInScrollListView.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.jalvirex.android.quotation.views.info.ILoadingLayout;

/**
 * 可下拉刷新的 ListView；setScrollLoadEnabled 后滚动到最后一项时自动加载更多。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting another scroll listener on the list replaces this one and stops scroll-triggered
        // loading.
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(View.generateViewId());
        return listView;
    }

    /**
     * 是否还有更多数据：没有时加载尾显示“已经到底了”，上拉不再加载
     */
    public void setHasMoreData(boolean hasMoreData) {
        // Either value overwrites the footer state, including REFRESHING.
        getFooterLoadingLayout().setState(hasMoreData ? ILoadingLayout.State.RESET : ILoadingLayout.State.NO_MORE_DATA);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return isListAtTop(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullUp() {
        return isListAtBottom(getRefreshableView());
    }

    static boolean isListAtTop(ListView list) {
        Adapter adapter = list.getAdapter();
        // A list with no adapter, no items or no laid-out rows counts as being at both top and
        // bottom, so pulls still work on an empty list.
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    static boolean isListAtBottom(ListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // Example: with 20 items, the last visible position must be 19 and the last row must end
        // inside the bottom padding, such as a bottom of 980 in a 1000 px list with 20 px padding.
        return list.getLastVisiblePosition() >= adapter.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when scrolling stops; startLoading still refuses while busy or at
        // NO_MORE_DATA.
        if (isScrollLoadEnabled() && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()
                && view.getAdapter() != null && !view.getAdapter().isEmpty()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
