/*
 * Builds a two-minute bean with four flow series and lets the chart view find the Y extremes
 * across all of them. KLinesUtils then turns those extremes into left-axis labels, and the view
 * draws the result into an off-screen bitmap. The steps run in a fixed order: data, extremes,
 * labels, coordinates, then measure and layout before draw.
 */
package com.jalvirex.android.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalvirex.android.view.quotationchartviews.LargeRetailChartView;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 资金动向图：给定四条资金线，算出Y轴极值和刻度后画到位图上
 */
@RunWith(RobolectricTestRunner.class)
public class LargeRetailChartViewTest {

    @Test
    public void drawsFlowLinesWithExtremes() {
        LargeRetailChartView view = new LargeRetailChartView(RuntimeEnvironment.getApplication());
        view.setChartType(LargeRetailChartView.ChartType.AB_ONE_DAY);
        LargeRetailBean bean = new LargeRetailBean();
        bean.getDates().add("09:30");
        bean.getDates().add("09:31");
        bean.setVeryBigFlows(new float[]{100, -300});
        bean.setBigFlows(new float[]{50, 20});
        bean.setMiddleFlows(new float[]{-10, 40});
        bean.setSmallFlows(new float[]{5, 250});

        view.setChartData(bean);
        // The extremes span all eight values (100, -300, 50, 20, -10, 40, 5 and 250), so the top
        // is the small flow's 250 and the bottom is the very big flow's -300.
        view.calacCoordinatesValues(bean);
        assertEquals(250f, bean.getYMaxPrice(), 0f);
        assertEquals(-300f, bean.getYMinPrice(), 0f);

        KLinesUtils.calacTimeChartCoordinatesValues(1, bean, bean.getYMaxPrice(), bean.getYMinPrice());
        view.setCoordinatesValues(bean);
        // Measuring and laying out at 480 by 240 gives the view a size before it draws; drawing
        // only has to finish without error.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 240);
        view.draw(new Canvas(Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888)));
        // The 250 to -300 range handed to the scale step yields five left-axis labels.
        assertEquals(5, bean.getLeftScale().size());
    }
}
