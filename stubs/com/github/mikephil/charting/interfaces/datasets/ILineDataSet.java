// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** 折线的一组数据 */
public interface ILineDataSet extends IDataSet {
    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();
}
