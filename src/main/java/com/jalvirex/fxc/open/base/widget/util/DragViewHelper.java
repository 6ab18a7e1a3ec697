/*
 * Lets the user drag a view inside a fixed rectangle that starts at (0,0). create() makes the
 * helper, from() and dragArea() collect the target view and the bounds, and build() checks them
 * and installs the helper as the view's touch listener. onTouch records the down point and moves
 * the view with layout() once the finger has travelled more than 10 px on either axis. It clamps
 * the view inside the area and reports the drag state to an optional listener on down, on each
 * qualifying move, and on up or cancel.
 */
package com.jalvirex.fxc.open.base.widget.util;

import android.view.MotionEvent;
import android.view.View;

public class DragViewHelper implements View.OnTouchListener {

    private View targetView;
    /**
     * Bounds of the drag area in the parent's coordinates; a moved view's left and top are clamped
     * to at least 0, and its right and bottom to at most these values.
     */
    private int areaWidth;
    private int areaHeight;

    /**
     * Touch-down point in the view's own coordinates. It is not updated during a move because the
     * view is laid out again by the same offset, so the finger's position relative to the view
     * returns to about this point.
     */
    private float downX;
    private float downY;

    private boolean enable = true;
    private boolean isDrag = false;
    private DragViewListener listener;

    /**
     * Private, so instances come only from create().
     */
    private DragViewHelper() {

    }

    public DragViewHelper from(View view) {
        targetView = view;
        return this;
    }

    public DragViewHelper dragArea(int areaWidth, int areaHeight) {
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        return this;
    }

    /**
     * Must run after from() and dragArea(); if the view is missing or either size is not positive,
     * it throws before the touch listener is set.
     */
    public DragViewHelper build() {
        if (targetView == null) {
            throw new NullPointerException("targetView is null");
        }
        if (areaWidth <= 0 || areaHeight <= 0) {
            throw new IllegalArgumentException("areaWidth and areaHeight mast be > 0");
        }
        targetView.setOnTouchListener(this);
        return this;
    }

    /**
     * 是否可拖动
     * @return
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * 是否正在拖动view
     * @return
     */
    public boolean isDrag() {
        return isDrag;
    }

    public DragViewHelper setListener(DragViewListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 是否能拖动
     * @param enable
     */
    public DragViewHelper setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public static DragViewHelper create() {
        return new DragViewHelper();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // When disabled it returns false, so the view handles the touch as usual.
        if (!isEnable()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                notifyDragState(isDrag);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = event.getX() - downX;
                float distanceY = event.getY() - downY;
                // Movements of 10 px or less on both axes count as a tap rather than a drag, and
                // the view stays in place.
                if (Math.abs(distanceX) > 10 || Math.abs(distanceY) > 10) {
                    int viewWidth = getViewWidth();
                    int viewHeight = getViewHeight();
                    isDrag = true;
                    notifyDragState(isDrag);
                    int left = (int) (getViewLeft() + distanceX);
                    int right = left + viewWidth;
                    int top = (int) (getViewTop() + distanceY);
                    int bottom = top + viewHeight;
                    // Clamping keeps the view's size: with areaWidth 500, a view width of 100 and
                    // left 450, right is 550, so right becomes 500 and left becomes 400.
                    if (left < 0) {
                        left = 0;
                        right = left + viewWidth;
                    } else if (right > areaWidth) {
                        right = areaWidth;
                        left = right - viewWidth;
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + viewHeight;
                    } else if (bottom > areaHeight) {
                        bottom = areaHeight;
                        top = bottom - viewHeight;
                    }
                    targetView.layout(left, top, right, bottom);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                targetView.setPressed(false);
                isDrag = false;
                notifyDragState(isDrag);

                break;
            default:
                break;
        }
        // Returning true consumes every event while enabled, so the view's own onTouchEvent, and
        // with it click handling, is not called.
        return true;
    }

    private void notifyDragState(boolean isDrag) {
        if (listener != null) listener.onDragChanged(isDrag);
    }

    /**
     * Measured sizes are used, so the view must have been measured before a drag starts.
     */
    private int getViewHeight() {
        return targetView.getMeasuredHeight();
    }

    private int getViewWidth() {
        return targetView.getMeasuredWidth();
    }

    private float getViewLeft() {
        return targetView.getLeft();
    }

    private float getViewTop() {
        return targetView.getTop();
    }

    public interface DragViewListener{
        void onDragChanged(boolean isDrag);
    }
}
