/*
 * Declares one no-argument hook to be called before drawing.
 */
package com.jalvirex.android.view.chart.interfaces;

/**
 * View绘制之前需要回传
 */

public interface DrawBeforeCallBack {
    void onDrawBefore();
}
