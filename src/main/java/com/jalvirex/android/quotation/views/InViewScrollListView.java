/*
 * List view meant to sit inside a pull-to-refresh view, handing it downward drags that start while
 * the first row is visible. onTouchEvent first nudges an optional outer NestedScrollView off its
 * top. It then records the down position, counts move events and forwards large downward moves to
 * the pull-to-refresh view. On up or cancel it lets that view finish the gesture, and on up it
 * also reports short touches as clicks.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;

/**
 * 内滑动的ListView（用于嵌套在可下拉刷新的视图中）
 * 在onTouch事件处理下拉刷新和嵌套的listview同时滑动的问题
 */
public class InViewScrollListView extends ListView {

    private int key = -1;

    NestedScrollView scrollView;
    float getY = 0;
    boolean isPullToRefresh = false;

    private PullToRefreshBase pullToRefreshBase;

    private int moveCount = 0;

    public InViewScrollListView(Context context) {
        super(context);
        init();
    }

    public InViewScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InViewScrollListView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        init();
    }

    /**
     * Only this constructor sets pullToRefreshBase; without it every forwarding and click step in
     * onTouchEvent is skipped.
     */
    public InViewScrollListView(Context context, PullToRefreshBase pullToRefreshBase) {
        super(context);
        this.pullToRefreshBase = pullToRefreshBase;
        init();
    }

    private void init() {
        // Dividers are removed on every constructor path.
        this.setDivider(null);
    }

    public void setKey(int key) {
        this.key = key;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This runs for every touch event before the action switch, not only on down.
        if (scrollView != null) {
            int scrollScrollY = scrollView.getScrollY();
            //外层滚动视图处于顶部时将其下移1像素
            if (scrollScrollY == 0) {
                scrollView.scrollTo(0, 1);
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The move counter restarts for each gesture; ACTION_UP treats a gesture with at
                // most 3 move events as a click.
                moveCount = 0;
                getY = ev.getY();
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullToRefreshBase != null) {
                    // The click test depends only on the number of move events, not on distance,
                    // so a quick drag with 3 or fewer move events also counts as a click.
                    if (pullToRefreshBase.getPullToRefreshOnClick() != null && moveCount <= 3) {
                        pullToRefreshBase.getPullToRefreshOnClick().onTouchClick(pullToRefreshBase);
                    }
                    if (isPullToRefresh) {
                        pullToRefreshBase.setIsHandledTouchEvent(true);
                        pullToRefreshBase.onTouchEvent(ev);
                        isPullToRefresh = false;
                    }
                    pullToRefreshBase.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pullToRefreshBase != null) {
                    if (isPullToRefresh) {
                        pullToRefreshBase.setIsHandledTouchEvent(true);
                        pullToRefreshBase.onTouchEvent(ev);
                        isPullToRefresh = false;
                    }
                    pullToRefreshBase.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                float moveY = ev.getY();
                //ListView的第一个Item可见的时候,执行下述操作;否则操作正常滑动事件
                if (InViewScrollListView.this.getFirstVisiblePosition() == 0) {
                    // Moves under 10 pixels from the down point do nothing, and neither do moves
                    // of 10 to 20; only a drag more than 20 pixels down is handed on, e.g. down at
                    // 100 and a move at 125.
                    if (moveY - getY < 10) {

                    } else if (moveY - getY > 20) {//下拉刷新
                        if (pullToRefreshBase != null) {
                            isPullToRefresh = true;
                            pullToRefreshBase.onTouchEvent(ev);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Normal ListView handling always follows, so the list scrolls alongside any forwarded
        // pull.
        return super.onTouchEvent(ev);
    }

    /**
     * Optional; with no scroll view set, the one-pixel nudge is skipped.
     */
    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
