/*
 * Declares one callback that reports a start index and an end index.
 */
package com.jalvirex.android.view.chart.interfaces;

/**
 * 监听所画output的起始以及终止值
 */
public interface ChartDatasChangedCallBack {
    void drawStartEndIndex(int someIndex, int someEndIndex);
}
