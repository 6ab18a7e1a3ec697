// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** 柱子之间的空隙占每格宽度的百分比 */
    public void setBarSpacePercent(float percent) {
        mBarSpace = percent / 100f;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
