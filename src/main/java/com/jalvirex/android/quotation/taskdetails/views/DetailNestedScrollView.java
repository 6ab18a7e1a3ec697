/*
 * Keeps a zoom gesture on the stock chart from also paging the tabs or starting pull-to-refresh.
 * On each intercept check it asks the chart fragment whether it is zooming. While it is,
 * horizontal paging on the pager and refresh on the refresh layout are switched off, and the touch
 * is not intercepted, so the chart gets the gesture. Otherwise both are switched back on and
 * NestedScrollView decides. The setters must run before touches arrive; with no fragment set, the
 * view acts as a plain NestedScrollView and the other two controls keep their state.
 */
package com.jalvirex.android.quotation.taskdetails.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.StockChartFragment;
import com.jalvirex.android.quotation.views.ScrollEnableViewPager;

/**
 * 行情详情页自定义ScrollView，图表缩放时屏蔽viewPager横向滑动与下拉刷新
 */

public class DetailNestedScrollView extends NestedScrollView {
    private ViewPager viewPager; // 需要控制横向滑动的viewpager
    private SmartRefreshLayout mRefreshView; //刷新控件
    private StockChartFragment chartFragment; //chart所在的fragment

    public DetailNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public DetailNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
    }

    public void setRefreshView(SmartRefreshLayout mRefreshView){
        this.mRefreshView = mRefreshView;
    }

    public void setStockChartFragment(StockChartFragment chartFragment){
        this.chartFragment  = chartFragment;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts false, so while zooming the scroll view never takes the gesture from its
        // children.
        boolean isIntercept = false;
        if (chartFragment == null){ //当chart为空不处理，给ScrollView自身的处理
            isIntercept = super.onInterceptTouchEvent(ev);
        }else{
            // The zoom state is read on every intercept call, so paging and refresh come back on
            // the first touch event after zooming stops.
            if (chartFragment.isZooming()) {//处理chart区域的触摸、缩放的处理
                //不响应滑动
                enableOtherFlag(false);
            } else {
                //响应滑动
                enableOtherFlag(true);
                isIntercept = super.onInterceptTouchEvent(ev);
            }
        }
        return isIntercept;
    }

    /**
     * 滑动控制
     *
     * @param enable
     */
    private void enableOtherFlag(boolean enable) {
        // Only a ScrollEnableViewPager exposes a horizontal-swipe switch; a plain ViewPager set
        // here keeps swiping.
        if (viewPager != null && (viewPager instanceof ScrollEnableViewPager)) {
            ScrollEnableViewPager viewPage = (ScrollEnableViewPager) viewPager;
            viewPage.enableHorScroll(enable);
        }
        if (mRefreshView != null){
            mRefreshView.setEnableRefresh(enable); //刷新
        }
    }
}
