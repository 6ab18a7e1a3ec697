/*
 * Checks that a candle line keeps the newest bar in view when zooming and moves its first drawn
 * index when dragged. Each test fills 200 bars, sets a 550 by 300 plot showing 55 bars from a
 * chosen index, and draws once on an off-screen bitmap so that the cell width is worked out. It
 * then zooms or drags, and reads the draw index and the range reported by the data-change
 * callback.
 */
package com.jalvirex.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jalvirex.android.view.chart.viewbeans.CandleLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * K线缩放与左右滑动：先显示最后一屏；放大后每根变宽、显示的根数变少且仍贴住最新一根；向右拖动看更早的K线，不越过第一根
 */
@RunWith(RobolectricTestRunner.class)
public class KLineZoomScrollTest {

    /**
     * Filled by the data-change callback with the first and last drawn bar indices; read after
     * each draw.
     */
    private final int[] range = new int[2];

    @Test
    public void zoomKeepsTheLatestBarAndDraggingShowsEarlierBars() {
        CandleLine candles = new CandleLine(RuntimeEnvironment.getApplication());
        List<CandleLine.CandleLineBean> bars = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            // Highs and lows climb by 0.01 per bar, so each bar has a different range.
            bars.add(new CandleLine.CandleLineBean(i, 11 + i * 0.01f, 9 + i * 0.01f, 10, 10.5f, 1000));
        }
        candles.setDatasChangedCallBack((start, end) -> {
            range[0] = start;
            range[1] = end;
        });
        // 与分时K线视图一样：从最后 55 根开始显示，画的时候按宽度定出每根的宽
        candles.setCoordinateWidth(550);
        // 550 pixels shared by 55 bars gives a cell of 550 / 55 = 10 pixels, as checked below.
        candles.setCoordinateHeight(300);
        candles.setDataList(bars);
        // 200 - 55 = 145, so the drawn range runs from bar 145 to bar 199, the newest.
        candles.setDrawIndex(145);
        candles.setShowNumbers(55);
        candles.draw(new Canvas(Bitmap.createBitmap(550, 300, Bitmap.Config.ARGB_8888)));
        assertEquals(145, range[0]);
        assertEquals(199, range[1]);
        float cell = candles.getCellWidth();
        assertEquals(10f, cell, 0.01f);

        candles.zoomIn();
        // After zooming in, bars are wider and fewer fit, so the first drawn index moves past 145
        // while the range still ends at the last bar.
        assertTrue(candles.getCellWidth() > cell);
        assertTrue(candles.getDrawIndex() > 145);
        assertTrue(range[1] >= 199);

        int before = candles.getDrawIndex();
        // A negative drag of ten cell widths moves the first drawn index back by exactly ten bars.
        candles.startMoving(-candles.getCellWidth() * 10, false);
        assertEquals(before - 10, candles.getDrawIndex());
        candles.startMoving(-candles.getCellWidth() * 1000, false);
        // A drag far longer than the data stops at bar 0 and does not go below it.
        assertEquals(0, candles.getDrawIndex());
    }

    @Test
    public void aSlowDragAddsUpStepsShorterThanABar() {
        // 慢慢拖动：每步只有半根宽，四步合起来移过两根
        CandleLine candles = new CandleLine(RuntimeEnvironment.getApplication());
        List<CandleLine.CandleLineBean> bars = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            bars.add(new CandleLine.CandleLineBean(i, 11, 9, 10, 10.5f, 1000));
        }
        candles.setCoordinateWidth(550);
        candles.setCoordinateHeight(300);
        candles.setDataList(bars);
        // Starting at 100 leaves room to move forward without reaching the end of the data.
        candles.setDrawIndex(100);
        candles.setShowNumbers(55);
        candles.draw(new Canvas(Bitmap.createBitmap(550, 300, Bitmap.Config.ARGB_8888)));
        for (int step = 0; step < 4; step++) {
            // Each step is half a cell, 5 pixels at the 10-pixel cell. The four steps add up to
            // two whole cells, and the assertion expects the index to move by 2, so no half-cell
            // step can be lost.
            candles.startMoving(candles.getCellWidth() / 2, false);
        }
        assertEquals(102, candles.getDrawIndex());
    }
}
