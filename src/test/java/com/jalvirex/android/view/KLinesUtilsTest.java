/*
 * Checks the KDJ, DMI and moving-average calculations on small hand-built bar series. A helper
 * turns a list of closes into a KLineBean whose bars have high close+1, low close-1, and open
 * equal to close. Each calculation returns the bean with its indicator arrays filled in, and the
 * arrays are read by bar index.
 */
package com.jalvirex.android.view;

import static org.junit.Assert.assertEquals;

import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import org.junit.Test;

/**
 * K线指标：KLinesUtils 在给定的K线上算出 KDJ 和均线，结果写入 KLineBean
 */
public class KLinesUtilsTest {

    private static KLineBean bars(float... closes) {
        KLineBean bean = new KLineBean();
        for (int i = 0; i < closes.length; i++) {
            float c = closes[i];
            // A high and low one above and one below each close give a 2-point range per bar,
            // which sets the RSV and DMI numbers below.
            bean.getCandleLineDataList().add(new CandleLine.CandleLineBean(i, c + 1, c - 1, c, c, 100));
            bean.getDates().add("2024010" + i);
        }
        return bean;
    }

    @Test
    public void kdjOnRisingBars() {
        KLineBean bean = KLinesUtils.calcKDJ(bars(10, 11, 12));
        // 第1根：RSV=(10-9)/(11-9)*100=50；第2根：RSV=(11-9)/(12-9)*100=66.67，K=50*2/3+66.67/3
        assertEquals(50f, bean.getK()[0], 0.01f);
        assertEquals(55.56f, bean.getK()[1], 0.01f);
        // D[1] = 50 * 2/3 + 55.56 / 3 = 33.33 + 18.52 = 51.85, starting from a previous D of 50.
        assertEquals(51.85f, bean.getD()[1], 0.01f);
        // J is checked through its formula, J = 3K - 2D, rather than as a fixed number.
        assertEquals(3 * bean.getK()[1] - 2 * bean.getD()[1], bean.getJ()[1], 0.01f);
    }

    /**
     * Closes 10, 11, 12 and so on, so every bar's high and low rise by 1 over the bar before.
     */
    private static float[] rising(int count) {
        float[] closes = new float[count];
        for (int i = 0; i < count; i++) {
            closes[i] = 10 + i;
        }
        return closes;
    }

    @Test
    public void dmiOnTwentyBars() {
        // 15 到 28 根K线也要算出 DI，不能越界：每根高点+1、低点不降，PDI=14/28，MDI=0
        KLineBean bean = KLinesUtils.calcDMI(bars(rising(20)));
        assertEquals(0.5f, bean.getPdi()[19], 0.001f);
        assertEquals(0f, bean.getMdi()[19], 0f);
    }

    @Test
    public void adxOfSteadilyRisingBars() {
        // 只涨不跌：DX=|PDI-MDI|/(PDI+MDI)*100=100，ADX 也为 100
        KLineBean bean = KLinesUtils.calcDMI(bars(rising(30)));
        // Index 27 is the earliest bar checked for ADX, and the last bar, 29, must also be 100.
        assertEquals(100f, bean.getAdx()[27], 0.01f);
        assertEquals(100f, bean.getAdx()[29], 0.01f);
    }

    @Test
    public void movingAverageOfCloses() {
        // A 2-day average: ma[2] = (12 + 14) / 2 = 13 and ma[3] = (14 + 16) / 2 = 15.
        float[] ma = KLinesUtils.getMaByDays(bars(10, 12, 14, 16), 2);
        assertEquals(13f, ma[2], 0.001f);
        assertEquals(15f, ma[3], 0.001f);
    }
}
