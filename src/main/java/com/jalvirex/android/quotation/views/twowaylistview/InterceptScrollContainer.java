/*
 * Turns raw touches on a list item into click, long-click and per-event callbacks on a
 * TwoWayListTouchListener, reporting the item position either as a fixed index or through an
 * ItemClickHelper. One of the setOnTouchListener overloads must be called first to supply the
 * listener, item view and position source. onInterceptTouchEvent claims every gesture, so
 * onTouchEvent sees the whole stream. ACTION_DOWN schedules longClick on a Handler after the
 * system long-press timeout. A move beyond the touch slop cancels it and asks ancestors not to
 * intercept, and UP or CANCEL cancel it and reset isLongPress.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;

public class InterceptScrollContainer extends LinearLayout {

    private int lastX;//记录按下时坐标的x值,用于move事件判断
    private int lastY;
    private long lastDownTime;
    private int scaledTouchSlop;
    private boolean isLongPress = false;
    private final int LONG_PRESS_TIME;

    private int position; // item的索引
    private View view; // item的view
    private ItemClickHelper itemClickHelper;
    private TwoWayListTouchListener touchListener;
    private Handler mHandler;
    private Runnable longClickRunnable;

    public InterceptScrollContainer(Context context) {
        this(context, null);
    }

    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLongPress = false;
        LONG_PRESS_TIME = ViewConfiguration.getLongPressTimeout();//获取系统长按时间
        mHandler = new Handler();
        longClickRunnable = () -> longClick();
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The slop is floored at 58 px, so small finger jitter does not cancel a pending long
        // press; a system slop of 24 becomes 58.
        if (scaledTouchSlop < 58) {
            scaledTouchSlop = 58;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(TwoWayListTouchListener l, View view, int position) {
        // The listener also becomes the view's OnTouchListener; under standard View dispatch, if
        // its onTouch returns true, onTouchEvent below is skipped.
        super.setOnTouchListener(l);
        touchListener = l;
        this.view = view;
        this.position = position;
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(TwoWayListTouchListener l, View view, ItemClickHelper itemClickHelper) {
        super.setOnTouchListener(l);
        touchListener = l;
        this.view = view;
        this.itemClickHelper = itemClickHelper;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for every action before it is interpreted, with the position read fresh from the
        // helper when one is set.
        if (touchListener != null)
            touchListener.onItemTouch(view, itemClickHelper == null ? position : itemClickHelper.getViewHolderPosition(), event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                lastDownTime = event.getDownTime();
                // longClick runs after the timeout unless a large move, UP or CANCEL removes it
                // first.
                mHandler.postDelayed(longClickRunnable, LONG_PRESS_TIME);
                break;

            case MotionEvent.ACTION_MOVE:
                int disX = (int) event.getX() - lastX;
                int disY = (int) event.getY() - lastY;
                //如果手指移动的距离> 滑动距离的临界值，则代表手指在移动,需要把长按事件给移除掉!
                //如果现在是长按状态，则不需要让父布局拦截处理
                if (!isLongPress && (Math.abs(disX) > scaledTouchSlop || Math.abs(disY) > scaledTouchSlop)) {
                    isLongPress = false;
                    mHandler.removeCallbacks(longClickRunnable);
                    //通知父布局，不拦截事件
                    requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                mHandler.removeCallbacks(longClickRunnable);
                isLongPress = false;
                // A click needs a release within 200 ms of the down time and less than 50 px of
                // travel on each axis; down at (10,10) and up at (40,30) after 150 ms counts.
                if (event.getEventTime() - lastDownTime < 200) {
                    if (touchListener != null) {
                        if (Math.abs(event.getX() - lastX) < 50 && Math.abs(event.getY() - lastY) < 50) {
                            touchListener.onClick(view, itemClickHelper == null ? position : itemClickHelper.getViewHolderPosition());
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                isLongPress = false;
                mHandler.removeCallbacks(longClickRunnable);
                break;
        }
        return true;

    }

    private void longClick() {
        isLongPress = true;
        if (touchListener != null) {
            touchListener.onLongClick(view, itemClickHelper == null ? position : itemClickHelper.getViewHolderPosition());
        }

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything means the item's child views never get touches; this container
        // handles them all.
        return true;
    }

    public static abstract class ItemClickHelper {
        private BaseViewHolder viewHolder;

        protected ItemClickHelper(BaseViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        public int getViewHolderPosition() {
            // Adapter position plus header count, for example 3 with one header gives 4.
            return viewHolder.getAdapterPosition() + viewHolder.getAdapter().getHeaderLayoutCount();
        }
    }
}
