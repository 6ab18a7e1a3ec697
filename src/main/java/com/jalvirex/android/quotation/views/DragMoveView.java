/*
 * Reports a finger drag over this layout to a listener as down, move and up events in raw screen
 * coordinates. On down it records the touch point and clears the multi-touch flags, and every move
 * then reports the offset from that recorded point. Up or cancel reports the release point only if
 * no second pointer went down or up during the gesture. Both touch methods claim every event, so
 * children never receive touches.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DragMoveView extends LinearLayout {

    /**
     * Screen position at ACTION_DOWN; it is not updated on move, so the offsets are cumulative
     * from the press.
     */
    private float lastX;
    private float lastY;

    /**
     * Set when an extra pointer joins or leaves; either one suppresses the up callback for the
     * rest of the gesture, until the next ACTION_DOWN resets it.
     */
    private boolean isPointerDown = false;
    private boolean isPointerUp = false;

    private OnDragViewMove onDragViewMove;

    public DragMoveView(Context context) {
        super(context);
    }

    public DragMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x;
        float y;
        x = event.getRawX();
        y = event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (onDragViewMove!=null){
                    onDragViewMove.dragActionDownXY(lastX,lastY);
                }
                isPointerDown = false;
                isPointerUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (onDragViewMove != null) {
                    // The offset is total movement since the press, truncated to int: pressing at
                    // (100, 200) and moving to (130.7, 180) reports (30, -20).
                    onDragViewMove.dragActionMoveXY((int) (x - lastX), (int) (y - lastY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (onDragViewMove != null&&!isPointerDown&&!isPointerUp) {
                    onDragViewMove.dragActionUp(event.getRawX(),event.getRawY());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isPointerDown = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                isPointerUp = true;
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event sends all touches to onTouchEvent, even those that start on a
        // child.
        return true;
    }

    public void setOnDragViewMove(OnDragViewMove onDragViewMove) {
        this.onDragViewMove = onDragViewMove;
    }

    public interface OnDragViewMove {
        public void dragActionMoveXY(float offsetX, float offsetY);

        public void dragActionDownXY(float downX,float downY);

        public void dragActionUp(float rawX, float rawY);
    }
}
