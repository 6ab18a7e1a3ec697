/*
 * Base for chart touch handling: the constructor binds a chart view, builds an OverScroller and a
 * GestureDetector that reports back to this listener, then calls the subclass init. Subclasses
 * supply touch dispatch, scrolling, flinging and scroll computation, and record the current
 * gesture and zoom state in the shared fields.
 */
package com.jalvirex.android.view.chart.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.jalvirex.android.view.chart.views.BaseChartView;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

/**
 * ==============================================================
 * Des:     基础图表手势
 * ==============================================================
 */

public abstract class BaseChartGesture<T extends StockDetailChartBean>
        implements GestureDetector.OnGestureListener {

    OverScroller overScroller;
    BaseChartView charView;
    GestureDetector mGestureDetector;
    /**
     * Starts unzoomed until a subclass changes it.
     */
    ChartZoomState chartZoomState = ChartZoomState.NORMAL;
    ChartGesture chartGesture = ChartGesture.NONE;

    public abstract void init();

    public abstract boolean onTouchEvent(MotionEvent detector);

    public abstract boolean scroll(float distanceX);

    public abstract void computeScroll();

    public abstract void fling(int velocityX,int min,int max);

    public BaseChartGesture(BaseChartView charView) {
        this.charView = charView;
        this.overScroller = new OverScroller(charView.getContext());
        this.mGestureDetector = new GestureDetector(charView.getContext(), this);
        // Runs last so init can use the scroller and detector, but before any subclass field
        // initializers or constructor body.
        init();
    }


    /**
     * Values held in chartGesture to mark the gesture in progress.
     */
    public enum ChartGesture {
        NONE,
        DRAG,
        ZOOM_NONE,
        ZOOM_IN,
        ZOOM_OUT,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }

    public enum ChartZoomState {
        NORMAL,
        ZOOM_MAX,//完全缩小
        ZOOM_MIN,//高度放大
    }

    public enum ChartDrawIndex {
        LEFT,  //获取开始点
        RIGHT; //获取结束点
    }
}
