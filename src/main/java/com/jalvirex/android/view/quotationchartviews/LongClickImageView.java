/*
 * Repeats a callback for as long as the view is held. The long-click listener sets isPressing and
 * calls back once; each later call happens only if the callback asks for it by calling
 * loopHandler, which posts loopRunnable LOOP_INTERVAL later. loopRunnable calls back only while
 * isPressing is still true, so the chain runs callback, loopHandler, 100 ms wait, callback, until
 * ACTION_UP, ACTION_CANCEL or detaching clears the flag and removes the pending post.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 长按时持续响应的图片按钮：长按触发一次回调，回调里调用 loopHandler 后，
 * 只要手指没有抬起，间隔一段时间再回调一次
 */
public class LongClickImageView extends AppCompatImageView {

    /** 两次回调之间的间隔（毫秒） */
    private static final long LOOP_INTERVAL = 100;

    /**
     * Bound to the main looper, so repeated callbacks run on the UI thread whichever thread calls
     * loopHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LongClickResponseInterface longClickResponseInterface;
    private boolean isPressing = false;

    private final Runnable loopRunnable = () -> {
        if (isPressing && longClickResponseInterface != null) {
            longClickResponseInterface.onLongClickResponse();
        }
    };

    public LongClickImageView(Context context) {
        this(context, null);
    }

    public LongClickImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(v -> {
            // Returning false without a callback leaves the long press unconsumed.
            if (longClickResponseInterface == null) {
                return false;
            }
            isPressing = true;
            longClickResponseInterface.onLongClickResponse();
            return true;
        });
    }

    public void setLongClickResponseInterface(LongClickResponseInterface longClickResponseInterface) {
        this.longClickResponseInterface = longClickResponseInterface;
    }

    /**
     * 手指仍按着时，间隔 LOOP_INTERVAL 后再回调一次
     */
    public void loopHandler() {
        // Removing first keeps at most one post pending, so two loopHandler calls in one callback
        // do not double the rate.
        handler.removeCallbacks(loopRunnable);
        if (isPressing) {
            handler.postDelayed(loopRunnable, LOOP_INTERVAL);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isPressing = false;
            handler.removeCallbacks(loopRunnable);
        }
        // super still handles every event, so long-click detection and normal click behaviour keep
        // working.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        isPressing = false;
        handler.removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 长按响应
     */
    public interface LongClickResponseInterface {
        void onLongClickResponse();
    }
}
