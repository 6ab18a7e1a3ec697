// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** 图表入场动画的进度：phaseX、phaseY 从 0 变到 1 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /** 两个方向分别在给定毫秒内从 0 变到 1 */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
            }
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
            }
        });
        // 监听器挂在较长的那个动画上，每一帧两个进度都已更新
        if (mListener != null) {
            (durationMillisX > durationMillisY ? x : y).addUpdateListener(mListener);
        }
        mPhaseX = 0f;
        mPhaseY = 0f;
        x.start();
        y.start();
    }
}
