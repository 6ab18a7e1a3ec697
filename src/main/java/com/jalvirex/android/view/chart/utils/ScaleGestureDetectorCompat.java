/*
 * Static helpers that read a ScaleGestureDetector's horizontal or vertical span. On Honeycomb and
 * later they use the per-axis getters. On older releases they fall back to the combined
 * getCurrentSpan, so both axes then report the same value.
 */
package com.jalvirex.android.view.chart.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ScaleGestureDetector;

/**
 * 功能：缩放时使用
 * {@link ScaleGestureDetector#getCurrentSpanX()} 以及 {@link ScaleGestureDetector#getCurrentSpanY()}
 * 这个方法可能有些版本sdk找不到，所以做了兼容
 */

public class ScaleGestureDetectorCompat {
    /**
     * Private constructor: the class only offers static methods.
     */
    private ScaleGestureDetectorCompat() {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static float getCurrentSpanX(ScaleGestureDetector scaleGestureDetector){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? scaleGestureDetector.getCurrentSpanX() : scaleGestureDetector.getCurrentSpan();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static float getCurrentSpanY(ScaleGestureDetector scaleGestureDetector){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? scaleGestureDetector.getCurrentSpanY() : scaleGestureDetector.getCurrentSpan();
    }
}
