// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** 一组数据点及其画法 */
public interface IDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    void calcMinMax();

    int getColor();

    int getColor(int index);

    int getValueTextColor(int index);

    float getValueTextSize();

    void setValueTextSize(float size);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);
}
