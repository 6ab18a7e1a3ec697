/*
 * Three tests cover the minute chart. A parsed response becomes prices, volume bars and time
 * labels that the view scales and draws. A push in the same minute as an existing point fills that
 * point's missing amount. The mid-line bar drawer places rising and falling bars on either side of
 * the centre. Each test builds its input by hand and reads the result back from the bean or from
 * the rectangles drawn.
 */
package com.jalvirex.android.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.MidHistogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.StockHsChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分时图：解析分时回包（价格为 0 的分钟画在昨收上），按昨收对称算出左侧价格刻度，再画到位图上
 */
@RunWith(RobolectricTestRunner.class)
public class TimeShareChartTest {

    @Test
    public void parsedMinutesAreScaledAroundTheLastCloseAndDrawn() throws Exception {
        // 每行：序号、价格、成交量、均价、成交额、当日分钟数、昨收
        JSONArray rows = new JSONArray("[[0,10.10,1000,10.05,10100,570,10.00],"
                + "[1,10.20,800,10.10,8160,571,10.00],[2,0,0,0,0,572,10.00]]");
        TimeSharingBean bean = (TimeSharingBean) new StockHsChartModuleImpl().figureDataParsing(rows);
        assertArrayEquals(new float[]{10.10f, 10.20f, 10.00f}, bean.getPrices(), 1e-5f);
        // 成交量柱：量与较上一分钟的涨跌（决定颜色）
        assertEquals(1000f, bean.getTurnovers().get(0).getTurnover(), 0f);
        // The first minute's change is taken against the last close: 10.10 - 10.00 = 0.10.
        assertEquals(0.10, bean.getTurnovers().get(0).getIsUp(), 1e-5);
        // The third minute's change uses its raw price of 0, not the last close it is drawn at: 0
        // - 10.20 = -10.20.
        assertEquals(-10.20, bean.getTurnovers().get(2).getIsUp(), 1e-5);
        // 570 minutes into the day is 9 × 60 + 30, hence 09:30.
        assertEquals("09:30", bean.getDates().get(0));

        SimpleChartView view = new SimpleChartView(RuntimeEnvironment.getApplication());
        view.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
        view.setPriceData(bean);
        view.calacCoordinatesValues(bean);
        KLinesUtils.calculationTimeChartValues(bean, false, 9, 0, 5, 5,
                bean.getYMaxPrice(), bean.getYMinPrice(), bean.getYMaxTurnover());
        view.setCoordinatesValues(bean);
        // The widest move from the 10.00 close is +0.20, so the scale runs 10.00 ± 0.20 in steps
        // of 0.10 across five labels.
        assertEquals("10.20", bean.getLeftScale().get(0));
        assertEquals("10.00", bean.getLeftScale().get(2));
        assertEquals("9.80", bean.getLeftScale().get(4));

        // Measuring and laying out first gives the view its 480 by 320 size; drawing then only has
        // to finish without error.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 320);
        view.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aSameMinutePushCarriesItsAmountOntoAFirstPointThatHadNone() throws Exception {
        // 首个点由推送补入时不带成交额；同一分钟的下一笔推送带成交额，应记为该分钟的成交额
        TimeSharingBean bean = new TimeSharingBean();
        bean.addDate("09:31");
        bean.setPrices(new float[]{10f});
        bean.setAverages(new float[]{10f});
        // Minute 571 is 09:31, the minute of the only point, so the push lands on that point
        // instead of adding one, and the amount array keeps a single entry.
        JSONObject push = new JSONObject("{\"minute\":571,\"now\":10.1,\"thedeal\":100,\"amount\":5000}");
        assertFalse(IPushAnalysisUtils.createIPushAnalysisUtils("SH", "600000", 9)
                .iPushAddPoint(push, bean, null).blockingFirst());
        assertArrayEquals(new float[]{5000f}, bean.getAmount(), 0f);
    }

    @Test
    public void anIndexsShortFallingBarGrowsDownFromTheMiddleAsARisingOneGrowsUp() {
        // 指数分时的涨跌柱从中线画起：一根不足 2 px 的柱加长 2 px，涨的向上，跌的向下
        MidHistogram bars = new MidHistogram(100, 0);
        bars.setCoordinateWidth(240);
        bars.setCoordinateHeight(120);
        bars.setShowNumbers(2);
        bars.setDataList(new ArrayList<>(Arrays.asList(new Histogram.HistogramBean(1, 1), new Histogram.HistogramBean(-1, 1))));
        List<RectF> drawn = new ArrayList<>();
        // A Canvas whose drawRect records a copy of each rectangle, so a later change to the
        // rectangle passed in cannot alter what was recorded.
        bars.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add(new RectF(rect));
            }
        });
        // With a 120 px height the middle line is at 60. The rising bar ends there at its bottom,
        // and the falling bar starts there at its top.
        assertEquals(60f, drawn.get(0).bottom, 1e-4f);
        assertEquals(60f, drawn.get(1).top, 1e-4f);
        assertEquals(drawn.get(0).height(), drawn.get(1).height(), 1e-4f);
    }
}
