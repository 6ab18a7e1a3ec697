/*
 * Turns touch input into the chart's viewport state: scrollX, cellWidth and showNumbers, which
 * renderers read through getStartX and the draw index getters. Scale gestures change showNumbers
 * within MIN_SHOW_NUMBERS..MAX_SHOW_NUMBERS for the custom and K-day types, keeping the data at
 * the right edge fixed. One-finger drags and flings move scrollX. Each change clamps scrollX to
 * 0..maxScroll and calls charView.resetDrawData(true). onMeasure and setShowDataSize must supply
 * the width and data size, or cellWidth and the scroll range stay zero.
 */
package com.jalvirex.android.view.chart.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.jalvirex.android.view.chart.render.BaseRender;
import com.jalvirex.android.view.chart.views.BaseChartView;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

/**
 * 折线/K线图的手势：保存一屏显示的点数、每个点的宽度和滑动距离，
 * 单指滑动和快速滑动改变滑动距离，双指缩放改变一屏的点数。
 * 滑动距离 scrollX 是屏幕左边到第一个数据点的像素距离。
 */
public class LineChartGesture extends BaseChartGesture<StockDetailChartBean> {

    /**
     * Bounds for points per screen when zooming; zoom clamps to them and reports ZOOM_MIN or
     * ZOOM_MAX when a zoom is stopped there.
     */
    private static final int MIN_SHOW_NUMBERS = 20;
    private static final int MAX_SHOW_NUMBERS = 250;

    private ScaleGestureDetector scaleGestureDetector;
    private BaseRender.ChartType chartType = BaseRender.ChartType.CUSTOMIZE;
    private int width;
    private int showNumbers;
    private int showDataSize;
    private float cellWidth;
    private float space = 1f;
    private float scrollX;

    public LineChartGesture(BaseChartView charView) {
        super(charView);
    }

    /**
     * 由父类构造方法调用，此时本类字段的初始值还没有赋上
     */
    @Override
    public void init() {
        scaleGestureDetector = new ScaleGestureDetector(charView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        return zoom(detector.getScaleFactor());
                    }
                });
    }

    public void onMeasure(int width, int height) {
        this.width = width;
        resetCellWidth();
    }

    /**
     * cellWidth keeps its old value while showNumbers or width is still 0, which avoids a division
     * by zero; e.g. width 1000 and showNumbers 50 give cellWidth 20.
     */
    private void resetCellWidth() {
        if (showNumbers > 0 && width > 0) {
            cellWidth = (float) width / showNumbers;
        }
        // Re-clamped because a new cellWidth changes maxScroll.
        scrollX = clampScroll(scrollX);
    }

    /**
     * Total data width minus one screen, never negative; e.g. 300 points of 20px on a 1000px view
     * give 5000.
     */
    private float maxScroll() {
        return Math.max(0, showDataSize * cellWidth - width);
    }

    private float clampScroll(float value) {
        return Math.max(0, Math.min(value, maxScroll()));
    }

    /**
     * 双指缩放：放大（scale>1）时一屏显示的点数变少
     */
    private boolean zoom(float scale) {
        // 固定点数的分时图不缩放
        if (chartType != BaseRender.ChartType.CUSTOMIZE
                && chartType != BaseRender.ChartType.VERTICAL_K_DAY
                && chartType != BaseRender.ChartType.HORIZONTAL_K_DAY) {
            return false;
        }
        // e.g. showNumbers 100 with scale 1.25 gives 80 and with scale 0.5 gives 200; scale 0.3
        // would give 333, which is clamped to 250.
        int number = Math.round(showNumbers / scale);
        number = Math.max(MIN_SHOW_NUMBERS, Math.min(MAX_SHOW_NUMBERS, number));
        if (number == showNumbers) {
            // When the count cannot change, the state reports a limit: MIN_SHOW_NUMBERS gives
            // ZOOM_MIN, and any other unchanged count gives ZOOM_MAX.
            chartZoomState = number == MIN_SHOW_NUMBERS ? ChartZoomState.ZOOM_MIN : ChartZoomState.ZOOM_MAX;
            return false;
        }
        chartGesture = number < showNumbers ? ChartGesture.ZOOM_IN : ChartGesture.ZOOM_OUT;
        chartZoomState = ChartZoomState.NORMAL;
        // 保持屏幕右边的数据不动
        float rightIndex = (scrollX + width) / (cellWidth == 0 ? 1 : cellWidth);
        showNumbers = number;
        resetCellWidth();
        // Trace: width 1000, cellWidth 10 and scrollX 2000 give rightIndex 300; zooming to 50
        // points makes cellWidth 20, and scrollX becomes 300*20 - 1000 = 5000, then clamped to
        // maxScroll.
        scrollX = clampScroll(rightIndex * cellWidth - width);
        charView.resetDrawData(true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the tap and scroll detector only gets
        // single-pointer events while no scale is in progress, so a pinch does not also drag.
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress() && event.getPointerCount() == 1) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public boolean scroll(float distanceX) {
        float newScroll = clampScroll(scrollX + distanceX);
        // Returns false at either end, so callers know nothing moved.
        if (newScroll == scrollX) {
            return false;
        }
        scrollX = newScroll;
        charView.resetDrawData(true);
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs while a fling is active; the scroller position is clamped in case it passes either
        // end of the data.
        if (overScroller.computeScrollOffset()) {
            scrollX = clampScroll(overScroller.getCurrX());
            charView.resetDrawData(true);
        }
    }

    @Override
    public void fling(int velocityX, int min, int max) {
        // The scroller starts from the current scrollX, and only the x axis moves.
        overScroller.fling((int) scrollX, 0, velocityX, 0, min, max, 0, 0);
        charView.resetDrawData(true);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops any running fling at once.
        overScroller.forceFinished(true);
        chartGesture = ChartGesture.NONE;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        chartGesture = ChartGesture.SINGLE_TAP;
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        chartGesture = ChartGesture.DRAG;
        return scroll(distanceX);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        chartGesture = ChartGesture.LONG_PRESS;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        chartGesture = ChartGesture.FLING;
        // Velocity is negated because scrollX grows when the finger moves left, so a rightward
        // fling must lower it; the range is 0..maxScroll.
        fling((int) -velocityX, 0, (int) maxScroll());
        return true;
    }

    public float getSpace() {
        return space;
    }

    public int getShowNumbers() {
        return showNumbers;
    }

    public void setShowNumbers(int showNumbers) {
        this.showNumbers = showNumbers;
        resetCellWidth();
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(float cellWidth) {
        // Sets cellWidth directly without re-clamping scrollX; a later onMeasure or setShowNumbers
        // recomputes cellWidth from the width.
        this.cellWidth = cellWidth;
    }

    /**
     * 第一个绘制点的横坐标偏移（不大于0）
     */
    public float getStartX() {
        // Offset of the partly hidden cell at the left edge; e.g. scrollX 45 with cellWidth 20
        // gives -5.
        return cellWidth == 0 ? 0 : -(scrollX % cellWidth);
    }

    /**
     * 设置第一个点的偏移，0 回到数据开头
     */
    public void setStartX(float startX) {
        scrollX = clampScroll(-startX);
    }

    public float getDrawStartIndex() {
        // First visible data index, a whole number returned as a float; e.g. scrollX 45 with
        // cellWidth 20 gives 2.
        return cellWidth == 0 ? 0 : (int) (scrollX / cellWidth);
    }

    public float getDrawEndIndex() {
        // One point beyond showNumbers covers the partial cell at the right edge; the result is
        // capped at showDataSize.
        return Math.min(showDataSize, getDrawStartIndex() + showNumbers + 1);
    }

    public void setChartType(BaseRender.ChartType chartType) {
        this.chartType = chartType;
        // A type with a fixed point count sets showNumbers; a count of zero or less keeps the
        // current value.
        if (chartType.getPointShowNumber() > 0) {
            setShowNumbers(chartType.getPointShowNumber());
        }
    }

    public void setShowDataSize(int showDataSize) {
        this.showDataSize = showDataSize;
        // Re-clamped so that a shorter data set does not leave scrollX past its end.
        scrollX = clampScroll(scrollX);
    }
}
