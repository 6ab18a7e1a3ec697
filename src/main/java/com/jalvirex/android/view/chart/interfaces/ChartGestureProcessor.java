/*
 * Sends each GestureDetector callback to every ViewContainer in the main container and then the
 * side container, so all chart elements get the same down, tap, scroll, long press and fling. The
 * children's return values are ignored. This listener returns true for down, scroll and fling, and
 * false for single tap up.
 */
package com.jalvirex.android.view.chart.interfaces;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalvirex.android.view.chart.viewbeans.ChartContainer;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;

/**
 * 手势处理器：把 GestureDetector 识别出的按下、滑动和快速滑动交给主图和副图里的每个元素，
 * 让它们一起移动
 */
public class ChartGestureProcessor implements GestureDetector.OnGestureListener {

    private ChartContainer sideContainer;
    private ChartContainer mainContainer;

    /**
     * 设置副图和主图的元素容器，任一个可以为 null
     */
    public void setChartContainer(ChartContainer sideContainer, ChartContainer mainContainer) {
        this.sideContainer = sideContainer;
        this.mainContainer = mainContainer;
    }

    /**
     * A null container is skipped, so either container may be left unset.
     */
    private void forEach(ChartContainer container, Action action) {
        if (container != null) {
            for (ViewContainer viewContainer : container.getChildrenList()) {
                action.run(viewContainer);
            }
        }
    }

    private void dispatch(Action action) {
        // Main children always receive an event before side children.
        forEach(mainContainer, action);
        forEach(sideContainer, action);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        dispatch(v -> v.onDown(e));
        // Returning true from onDown lets GestureDetector go on to report scrolls and flings.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        dispatch(v -> v.onShowPress(e));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        dispatch(v -> v.onSingleTapUp(e));
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        dispatch(v -> v.onScroll(e1, e2, distanceX, distanceY));
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        dispatch(v -> v.onLongPress(e));
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        dispatch(v -> v.onFling(e1, e2, velocityX, velocityY));
        return true;
    }

    private interface Action {
        void run(ViewContainer viewContainer);
    }
}
