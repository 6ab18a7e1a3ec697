/*
 * Runs a normal TranslateAnimation and also hands each frame's interpolated progress and
 * Transformation to an optional listener. The caller can use that hook to change other values,
 * such as alpha, in step with the movement.
 */
package com.jalvirex.android.quotation.views.anim;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * 平移动画，每一帧把插值后的进度（0 到 1）回调给 ValueUpdateListener，便于同时改变透明度等
 */
public class ValueTranslateAnimation extends TranslateAnimation {

    public interface ValueUpdateListener {
        void onValueUpdate(float interpolatedTime, Transformation t);
    }

    private ValueUpdateListener mValueUpdateListener;

    public ValueTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
    }

    public void setValueUpdateListener(ValueUpdateListener listener) {
        mValueUpdateListener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // super fills in the translation first, so the listener gets a Transformation that already
        // holds this frame's offset and can add to it.
        super.applyTransformation(interpolatedTime, t);
        if (mValueUpdateListener != null) {
            mValueUpdateListener.onValueUpdate(interpolatedTime, t);
        }
    }
}
