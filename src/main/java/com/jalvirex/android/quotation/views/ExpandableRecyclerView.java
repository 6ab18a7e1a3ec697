/*
 * RecyclerView that also watches for two-finger scale gestures and reports each finished one as
 * zoomIn or zoomOut. Every touch event passes through a ScaleGestureDetector before normal
 * dispatch, and while a scale gesture is in progress the list does not scroll. A gesture fires at
 * most one callback, chosen at its end from the total scale change.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 支持双指缩放手势的 RecyclerView：双指张开回调 zoomIn，捏合回调 zoomOut
 */
public class ExpandableRecyclerView extends RecyclerView {

    public interface RecyclerViewGestureCallBack {
        void zoomIn();

        void zoomOut();
    }

    private RecyclerViewGestureCallBack gestureCallBack;
    private final ScaleGestureDetector scaleGestureDetector;

    public ExpandableRecyclerView(Context context) {
        this(context, null);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The anonymous listener keeps a running product of scale factors for the current gesture.
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private float scale = 1f;

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Reset at the start of each gesture so one pinch does not carry into the next.
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply: steps of 1.05 and 1.1 give 1.155 in total.
                scale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (gestureCallBack == null) {
                    return;
                }
                // Total above 1.1 means spread, below 0.9 means pinch; anything between, such as
                // 1.05, fires nothing.
                if (scale > 1.1f) {
                    gestureCallBack.zoomIn();
                } else if (scale < 0.9f) {
                    gestureCallBack.zoomOut();
                }
            }
        });
    }

    public void setViewGestureCallBack(RecyclerViewGestureCallBack callBack) {
        this.gestureCallBack = callBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed here rather than in onTouchEvent so the detector sees every event, even ones a child
        // view handles.
        scaleGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * While scaling, the event is reported handled without going to super, so the list does not
     * scroll under two fingers.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 双指时不滚动列表
        return scaleGestureDetector.isInProgress() || super.onTouchEvent(e);
    }
}
