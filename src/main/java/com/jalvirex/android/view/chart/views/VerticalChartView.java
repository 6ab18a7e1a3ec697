/*
 * Splits its height into a main area (the top heightRatio, 66% by default) and a sub area below,
 * with a cross-line container spanning both. A LineChartGesture owns scroll and zoom state: start
 * x, cell width, show count and the visible index range. Each draw reads that state and pushes it
 * into the render containers. onMeasure gives the gesture and each container its rect, so
 * containers added after a measure have no rect until the next one. onDraw walks the visible
 * indices and asks main then sub to draw each one, then draws the cross line once on top.
 */
package com.jalvirex.android.view.chart.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvirex.android.view.chart.gesture.LineChartGesture;
import com.jalvirex.android.view.chart.render.BaseRender;
import com.jalvirex.android.view.chart.render.CrossLineContainer;
import com.jalvirex.android.view.chart.render.RenderContainer;

public class VerticalChartView extends BaseChartView{
    private LineChartGesture lineChartGesture;
    private RenderContainer mainRenderContainer, subRenderContainer;
    private CrossLineContainer crossLineContainer;
    private int width, height;
    /**
     * Fraction of height given to the main area. For an 800px view the main area spans y 0 to 528
     * and the sub area spans 528 to 800.
     */
    private float heightRatio = .66f;
    private int subRenderContainerSize = 1;
    private Rect mContentRect = new Rect();
    private int defaultNumber = 0;

    public VerticalChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VerticalChartView(Context context) {
        this(context, null);
    }

    public VerticalChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        lineChartGesture = new LineChartGesture(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The gesture is told the new size before mContentRect and the container rects are
        // updated.
        lineChartGesture.onMeasure(width, height);
        mContentRect.set(0, 0, width, height);
        setMeasure(width, height);
    }

    private void setMeasure(int width, int height) {
        Rect drawRect = new Rect();
        Rect mainRect = new Rect();
        Rect subRect = new Rect();
        drawRect.set(0, 0, width, height);
        // Both the main bottom and the sub top use the same truncated expression, so the two areas
        // meet at one edge with no gap or overlap.
        mainRect.set(0, 0, width, (int) (height * heightRatio));
        subRect.set(0, (int) (height * heightRatio), width, height);
        if (mainRenderContainer != null) {
            mainRenderContainer.setDrawRect(mainRect);
            // Start and end heights are absolute y values within the view, so the sub container
            // starts at the split point, not at 0.
            mainRenderContainer.setRealStartH(mainRect.top);
            mainRenderContainer.setRealEndH(mainRect.bottom);
            mainRenderContainer.setMeasure(width, mainRect.bottom - mainRect.top);
        }
        if (subRenderContainer != null) {
            subRenderContainer.setDrawRect(subRect);
            subRenderContainer.setRealStartH(subRect.top);
            subRenderContainer.setRealEndH(subRect.bottom);
            subRenderContainer.setMeasure(width, subRect.bottom - subRect.top);
        }
        if (crossLineContainer != null) {
            // The cross line gets the whole area plus both sub-rects so that it can span and tell
            // apart the two charts.
            crossLineContainer.setDrawRect(drawRect);
            crossLineContainer.setMainRect(mainRect);
            crossLineContainer.setSubRect(subRect);
            crossLineContainer.setMeasure(width, height);
        }
    }

    /**
     * These fields hold the gesture state captured at the start of the latest onDraw.
     */
    float showNumber;
    float cellWidth;
    float startX;
    float space;
    float drawStartIndex;
    float drawEndIndex;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.setCellWidth(this.getCellWidth());
        showNumber = this.getShowNumber();
        cellWidth = this.getCellWidth();
        startX = this.getStartX();
        // Spacing is fixed at 1 for both containers here rather than read from getSpace().
        space = 1f;
        drawStartIndex = this.getDrawStartIndex();
        drawEndIndex = this.getDrawEndIndex();
        if (mainRenderContainer != null) {
            mainRenderContainer.setShowNumber((int) showNumber);
            mainRenderContainer.setCellWidth(cellWidth);
            mainRenderContainer.setStartX(startX);
            mainRenderContainer.setSpace(space);
        }
        if (subRenderContainer != null) {
            subRenderContainer.setShowNumber((int) showNumber);
            subRenderContainer.setCellWidth(cellWidth);
            subRenderContainer.setStartX(startX);
            subRenderContainer.setSpace(space);
        }
        final int drawingTime = canvas.save();
        // The start index is truncated while the end is compared as a float. For example, start
        // 10.0 and end 15.5 draw indices 10 to 15, and each container also receives the range
        // bounds.
        for (int i = (int) drawStartIndex; i < drawEndIndex; i++) {
            if (mainRenderContainer != null) {
                mainRenderContainer.onDraw((int) drawStartIndex, (int) drawEndIndex, i, canvas);
            }
            if (subRenderContainer != null) {
                subRenderContainer.onDraw((int) drawStartIndex, (int) drawEndIndex, i, canvas);
            }
        }
        if (crossLineContainer != null) {
            crossLineContainer.setShowNumber((int) showNumber);
            crossLineContainer.setCellWidth(cellWidth);
            crossLineContainer.setStartX(startX);
            // Drawn once, with index 0, after every data index so that it sits over both charts.
            crossLineContainer.onDraw((int) drawStartIndex, (int) drawEndIndex, 0, canvas);
        }
        canvas.clipRect(mContentRect);
        canvas.restoreToCount(drawingTime);
    }

    @Override
    public void resetDrawData(boolean isReset) {
        // A redraw happens only when isReset is true.
        if (isReset) {
            invalidate();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super.onTouchEvent is ignored, so the gesture alone decides whether the
        // event is consumed; a null gesture returns false.
        super.onTouchEvent(event);
        return lineChartGesture == null ? false : lineChartGesture.onTouchEvent(event);
    }

    @Override
    public void invalidate() {
        invalidate(mContentRect);
    }

    @Override
    public void postInvalidate() {
        // Limits the deferred redraw to the content area; postInvalidate may be called off the UI
        // thread.
        postInvalidate(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.bottom);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Forwarded on every frame so that the gesture can continue any scroll animation it
        // drives.
        lineChartGesture.computeScroll();
    }

    public void addMainRenderContainer(RenderContainer mainRenderContainer) {
        // No re-measure is triggered, so the container gets its rect at the next onMeasure.
        this.mainRenderContainer = mainRenderContainer;
    }

    public void addSubRenderContainer(RenderContainer subRenderContainer) {
        this.subRenderContainer = subRenderContainer;
    }

    public float getSpace() {
        return lineChartGesture.getSpace();
    }

    public float getShowNumber() {
        return lineChartGesture.getShowNumbers();
    }

    public float getCellWidth() {
        return lineChartGesture.getCellWidth();
    }

    public float getStartX() {
        return lineChartGesture.getStartX();
    }

    public void resetDrawStatus() {
        // Moving the start x back to 0 returns the view to its first position.
        lineChartGesture.setStartX(0);
    }

    public void setCellWidth(float cellWidth) {
        lineChartGesture.setCellWidth(cellWidth);
    }

    public void setShowDefaultNumber(int defaultNumber) {
        lineChartGesture.setShowNumbers(defaultNumber);
    }

    public float getDrawEndIndex() {
        return lineChartGesture.getDrawEndIndex();
    }

    public float getDrawStartIndex() {
        return lineChartGesture.getDrawStartIndex();
    }

    public void setChartType(BaseRender.ChartType chartType) {
        lineChartGesture.setChartType(chartType);
        // crossLineContainer must already be set through setCrossLineContainer, or this throws.
        crossLineContainer.setChartType(chartType);
    }

    public void setCrossLineContainer(CrossLineContainer crossLineContainer) {
        this.crossLineContainer = crossLineContainer;
    }

    public void setDataSize(int size) {
        // The data size goes to the gesture, which derives the visible index range from it.
        lineChartGesture.setShowDataSize(size);
    }

}
