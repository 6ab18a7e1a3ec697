/*
 * Reports a press held on this layout for 300 ms to a listener and, in loop mode, repeats the
 * report every 100 ms while the finger stays down. onTouchEvent creates a Handler on the touching
 * thread's looper on first use. It schedules the shared runnable on ACTION_DOWN and cancels it on
 * up, cancel or outside. The runnable raises the long-click flag, calls the listener and, when
 * looping, reschedules itself through loopHandler; onTouchEvent reads that flag to decide whether
 * to swallow events.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class LongClickLinearLayout extends LinearLayout {
    private volatile boolean isLongClick = false;
    private volatile boolean isLoop = false;
    private LongClickResponseInterface longClickResponseInterface;


    private Handler handler;
    /**
     * With no listener the press is still marked long, but nothing is reported or rescheduled, so
     * looping needs a listener.
     */
    private Runnable mLongClickRunnable = () -> {
        isLongClick = true;
        if (longClickResponseInterface != null) {
            longClickResponseInterface.onLongClick(LongClickLinearLayout.this);

            if (isLoop) {
                loopHandler();
            }
        }
    };

    public LongClickLinearLayout(final Context context) {
        this(context, null);
    }

    public LongClickLinearLayout(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongClickLinearLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLongClickResponseInterface(LongClickResponseInterface response) {
        setLongClickResponseInterface(response, false);
    }

    public void setLongClickResponseInterface(LongClickResponseInterface response, boolean isLoop) {
        this.longClickResponseInterface = response;
        this.isLoop = isLoop;
    }

    /**
     * Does nothing until the first touch has created the handler.
     */
    public void loopHandler() {
        if (handler != null) {
            handler.postDelayed(mLongClickRunnable, 100);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isLongClick = false;
                // Removing first keeps at most one pending run of the runnable.
                handler.removeCallbacks(mLongClickRunnable);
                handler.postDelayed(mLongClickRunnable, 300);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                isLongClick = false;
                handler.removeCallbacks(mLongClickRunnable);
                break;
            default:
                break;
        }

        // Once the long press has fired, MOVE events are consumed here without reaching
        // LinearLayout. UP and CANCEL reset the flag first, so they still reach super. They only
        // arrive if super claimed the DOWN, which View does when the layout is clickable or
        // long-clickable.
        return isLongClick || super.onTouchEvent(event);
    }


    public interface LongClickResponseInterface {
        void onLongClick(View longClickLinearLayout);
    }
}
