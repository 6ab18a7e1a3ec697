/*
 * Pulls to refresh a list that hands touch events up to this container, using the same top and
 * bottom tests as PullToRefreshListView.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.android.quotation.views.InViewScrollListView;

/**
 * 嵌在可滚动的父视图里的下拉刷新列表：列表是 {@link InViewScrollListView}，
 * 它在到顶下拉时把触摸事件转给本容器
 */
public class PullToRefreshInScrollListView extends PullToRefreshBase<ListView> {

    public PullToRefreshInScrollListView(Context context) {
        this(context, null);
    }

    public PullToRefreshInScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // This container is handed to the list while the base constructor is still running, before
        // this class's constructor body.
        ListView listView = new InViewScrollListView(context, this);
        listView.setId(View.generateViewId());
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        return PullToRefreshListView.isListAtTop(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullUp() {
        return PullToRefreshListView.isListAtBottom(getRefreshableView());
    }
}
