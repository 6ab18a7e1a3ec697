package com.jalvirex.android.view.chart.interfaces;

import android.view.ScaleGestureDetector;

/**
 * 自定义ScaleGesture
 */

public interface LayerGerstureDetector {

    // 缩放开始
    boolean onScaleBegin(ScaleGestureDetector detector);

    // 缩放中
    boolean onScale(ScaleGestureDetector detector);
}
