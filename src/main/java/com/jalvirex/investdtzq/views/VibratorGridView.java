/*
 * Vibrates and notifies an OnVibratorListener when a finger rests on one grid item for a second.
 * dispatchTouchEvent posts LongClickRunnable on a down over an item and removes it when the finger
 * leaves that item, lifts or the gesture is cancelled. Every event still reaches GridView. When
 * the height is wrap_content, onMeasure lets the grid grow to the height of all its rows.
 */
package com.jalvirex.investdtzq.views;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * <p>Description:震动的grid View
 * </p>
 */

public class VibratorGridView extends GridView {

    private Handler mHandler;
    private LongClickRunnable mLongClickRunnable;
    /**
     * -1 is the value pointToPosition returns for empty space, so a down between items posts
     * nothing.
     */
    private int mDownPosition = -1;

    /**
     * Hold time in milliseconds: 1000 ms before the vibration and callback.
     */
    private int longClickTime = 1 * 1000;  //长按时间
    private Vibrator mVibrator;           //震动器
    private Context mContext;

    public VibratorGridView(Context context) {
        super(context);
        init(context);
    }

    public VibratorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VibratorGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mHandler = new Handler();
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mLongClickRunnable = new LongClickRunnable();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int eventAction = ev.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                mDownPosition = position;
                if (-1 != position) {
                    mHandler.postDelayed(mLongClickRunnable, longClickTime);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Dragging off the pressed item cancels the pending long press.
                if (pointToPosition((int) ev.getX(), (int) ev.getY()) != mDownPosition) {
                    mHandler.removeCallbacks(mLongClickRunnable);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or a cancelled gesture before longClickTime cancels the pending long
                // press.
                mHandler.removeCallbacks(mLongClickRunnable);
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 长按点击相应事件
     */
    class LongClickRunnable implements Runnable {
        @Override
        public void run() {
            // Vibrates for 50 ms; the listener is optional and receives no position, so it cannot
            // tell which item was held.
            mVibrator.vibrate(50);                               // 手机震动

            if (mOnVibratorListener != null) {
                mOnVibratorListener.onClick();
            }
        }
    }

    private OnVibratorListener mOnVibratorListener;

    public void setVibratorListener(OnVibratorListener onVibratorListener) {
        this.mOnVibratorListener = onVibratorListener;
    }

    /**
     * Package-private, so only classes in this package can implement it and pass it to
     * setVibratorListener.
     */
    interface OnVibratorListener {
        void onClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;

        // Under this large AT_MOST bound, GridView measures its rows up to the limit, so a
        // wrap_content grid becomes as tall as all its rows instead of being cut to the parent's
        // offer.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The two leftmost bits in the height measure spec have
            // a special meaning, hence we can't use them to describe height.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        } else {
            // Any other height should be respected as is.
            heightSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
