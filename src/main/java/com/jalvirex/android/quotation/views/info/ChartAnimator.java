/*
 * Drives two chart progress values, phaseX and phaseY, from 0 to 1 with ObjectAnimator. An
 * optional update listener lets the chart redraw on each frame. Each animate call builds and
 * starts new animators, and animateXY attaches the listener to just one of its two.
 */
package com.jalvirex.android.quotation.views.info;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * 图表动画：phaseX、phaseY 在动画中从 0 变到 1，图表按它们画出一部分
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;
    /**
     * Both phases start at 1, so the whole chart is drawn until an animation begins.
     */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private ObjectAnimator animator(String property, int duration, TimeInterpolator interpolator) {
        // ObjectAnimator finds setPhaseX/setPhaseY and getPhaseX/getPhaseY by reflection from the
        // property name, so renaming those methods would break the animation silently.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, 0f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    public void animateX(int durationMillis, TimeInterpolator interpolator) {
        ObjectAnimator animatorX = animator("phaseX", durationMillis, interpolator);
        if (mListener != null) {
            animatorX.addUpdateListener(mListener);
        }
        animatorX.start();
    }

    public void animateY(int durationMillis, TimeInterpolator interpolator) {
        ObjectAnimator animatorY = animator("phaseY", durationMillis, interpolator);
        if (mListener != null) {
            animatorY.addUpdateListener(mListener);
        }
        animatorY.start();
    }

    public void animateXY(int durationMillisX, int durationMillisY, TimeInterpolator interpolator) {
        ObjectAnimator animatorX = animator("phaseX", durationMillisX, interpolator);
        ObjectAnimator animatorY = animator("phaseY", durationMillisY, interpolator);
        // 只让较长的一个动画回调刷新
        if (mListener != null) {
            (durationMillisX > durationMillisY ? animatorX : animatorY).addUpdateListener(mListener);
        }
        animatorX.start();
        animatorY.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        // Values outside 0 to 1 are clamped. For example, an overshooting interpolator's 1.2 is
        // stored as 1, and -0.1 as 0.
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }
}
