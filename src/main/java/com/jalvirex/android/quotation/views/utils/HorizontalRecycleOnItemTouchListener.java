/*
 * Keeps a group of RecyclerViews scrolling together by replaying one list's scroll deltas onto
 * every list in the group. Touch events reach onTouchEvent, either directly or through
 * onInterceptTouchEvent while the touched list is idle. On ACTION_DOWN that method records the
 * touched list, attaches the shared scroll listener and clears scroll listeners across the group.
 * On ACTION_UP it may detach the listener again. The shared listener calls scrollBy with the same
 * dx and dy on each grouped list.
 */
package com.jalvirex.android.quotation.views.utils;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 *
 * 功能描述：多个recycleView联动小问题指示线控制
 *
 * 文件名称：HorizontalRecycleOnItemTouchListener
 */
public class HorizontalRecycleOnItemTouchListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    public HorizontalRecycleOnItemTouchListener(RecyclerView... recyclerViews){
        this.recyclerViews = recyclerViews;
    }
    /**
     * 多个联动的recyclerView
     */
    private RecyclerView [] recyclerViews ;

    /**
     * 滑动监听
     */
    private final RecyclerView.OnScrollListener mLayerOSL = new HorizontalRecyclerScrollListener(){
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With a null or empty group there is nothing to forward the deltas to.
            if (recyclerViews == null || recyclerViews.length <= 0)
                return ;

            for(RecyclerView mView : recyclerViews) {
                mView.scrollBy(dx,dy);
            }
        }
    };


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only idle lists pass the event on; returning false always leaves the gesture with the
        // list itself.
        if(rv.getScrollState()==RecyclerView.SCROLL_STATE_IDLE){
            onTouchEvent(rv, e);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // mLastY is a local that starts at 0 on every call, so on ACTION_UP the listener is
        // removed only when rv.getScrollY() is 0.
        int mLastY = 0 ;
        if(e.getAction() == MotionEvent.ACTION_DOWN){
            this.recyclerView = rv ;
            mLastY = rv.getScrollY();
            rv.addOnScrollListener(mLayerOSL);
            // 清除联动列表上的所有滑动监听
            reMoveAllOnScrollListener();

        }else if(e.getAction() == MotionEvent.ACTION_UP && mLastY == rv.getScrollY()){
            rv.removeOnScrollListener(mLayerOSL);
            recyclerView = null;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    /**
     * 功能描述：判断所有联动的recyclerView是否都处于静止状态
     *
     * @return 是否是正常的状态
     */
    private boolean isNormalState() {
        // A null or empty group counts as not idle and returns false.
        if(recyclerViews != null && recyclerViews.length > 0 ){
            for(RecyclerView recyclerView : recyclerViews){
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
                    return false ;
                }
            }
            return true ;
        }
        return false ;
    }

    /**
     * 功能描述：清除所有联动recyclerView上的滑动监听
     */
    public void reMoveAllOnScrollListener(){
        if(recyclerViews == null || recyclerViews.length <= 0)
            return ;
        for(RecyclerView recyclerView : recyclerViews){
            // clearOnScrollListeners drops every scroll listener on each list, including the
            // shared one and any added elsewhere.
            recyclerView.clearOnScrollListeners();
        }
    }

    /**
     * 移除当前触摸的recyclerView上的滑动监听
     */
    public void removeOnScrollListener(){
        // Acts only on the list recorded at the last ACTION_DOWN; the field is null after an
        // ACTION_UP that passed the scroll check.
        if(recyclerView != null)
            recyclerView.removeOnScrollListener(mLayerOSL);
    }
}
