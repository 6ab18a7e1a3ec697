// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.Collections;

public class BarData extends ChartData<BarDataSet> {
    public BarData(String[] xVals, BarDataSet dataSet) {
        super(Arrays.asList(xVals), Collections.singletonList(dataSet));
    }
}
