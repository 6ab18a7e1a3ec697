/*
 * Draws one volume bar per onDraw call for the entry at index, using height, paddingTop,
 * cellWidth, space, startX, realStartH and the value range inherited from BaseRender. The bar
 * colour and fill follow the entry's volume flag, and its top is a linear map of volume between
 * minValue and maxValue. Edges are built in the reused rectCatch and mCacheRectf on each call.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.view.chart.data.BaseChartEntry;
import com.jalvirex.android.view.chart.data.LineChartEntry;
import com.jalvirex.android.view.chart.data.TimeShareChartEntry;

/**
 * 成交量 绘制
 */
public class HistogramRender extends BaseRender {
    private boolean isFall = true;//为 true 时上涨柱子实心，否则空心
    private Paint mHistogramPaint = null;
    private int upColor = 0xFFFF322E;//上涨柱子颜色
    private int downColor = 0xFF2EFF2E;//下跌柱子颜色
    private double volume;
    /**
     * Zero or above draws in upColor, below zero in downColor.
     */
    private int volumeFlag;
    private RectF mCacheRectf;
    /**
     * Left, top, right and bottom edges, first in bar-local coordinates, then shifted by startX
     * and realStartH.
     */
    private float[] rectCatch = new float[4];

    public HistogramRender(Context context) {
        super(context);
        init();
    }

    @Override
    protected void init() {
        mHistogramPaint = new Paint();
        mHistogramPaint.setAntiAlias(false);
        mHistogramPaint.setStrokeWidth(ScreenUtil.dpToPx(mContext, 0.4f));
        mHistogramPaint.setColor(Color.GRAY);
        mHistogramPaint.setDither(false);
        mCacheRectf = new RectF();
    }

    @Override
    public void onDraw(int drawStartIndex, int drawEndIndex, int index, Canvas canvas) {
        // Entries that are neither TimeShareChartEntry nor LineChartEntry leave volume and
        // volumeFlag as set by the previous call.
        BaseChartEntry entry = mValueDataSet.getChartEntryByIndex(index);
        if (entry != null) {
            if (entry instanceof TimeShareChartEntry) {
                volumeFlag = ((TimeShareChartEntry) entry).getVolumeFlag();
                volume = ((TimeShareChartEntry) entry).getVolume();
            } else if (entry instanceof LineChartEntry) {
                volumeFlag = ((LineChartEntry) entry).getVolumeFlag();
                volume = ((LineChartEntry) entry).getVolume();
            }
            drawScreenIndex = index - drawStartIndex;// 当前的值应该在屏幕的第几个点上

            if (volumeFlag >= 0) {
                mHistogramPaint.setColor(upColor);
                if (isFall) {
                    mHistogramPaint.setStyle(Paint.Style.FILL);
                } else {
                    mHistogramPaint.setStyle(Paint.Style.STROKE);
                }
            } else {
                // Down bars are always filled, whatever isFall says.
                mHistogramPaint.setColor(downColor);
                mHistogramPaint.setStyle(Paint.Style.FILL);
            }
            double tempValue = maxValue - minValue; // 最大最小值之差
            double tempHeight = height - paddingTop; //得到能够绘制的图形的高度
            //绘制成交量柱子
            if (drawStartIndex == index) {//开始绘制的第一个点处理情况
                rectCatch[0] = drawScreenIndex * cellWidth;
                // Maps volume into the area below paddingTop: min 0, max 1000, volume 250, height
                // 110 and paddingTop 10 give 0.75 * 100 + 10 = 85, with the bottom at 110.
                rectCatch[1] = (float) ((1.0 - (volume - minValue) / tempValue) * tempHeight + paddingTop);
                rectCatch[2] = (drawScreenIndex + 1) * cellWidth - space;
                rectCatch[3] = height;
            } else if (drawEndIndex == index + 1) {
                rectCatch[0] = drawScreenIndex * cellWidth + space;
                rectCatch[1] = (float) ((1.0 - (volume - minValue) / tempValue) * tempHeight + paddingTop);
                rectCatch[2] = (drawScreenIndex + 1) * cellWidth - space;
                rectCatch[3] = height;
            } else {
                rectCatch[0] = drawScreenIndex * cellWidth + space;
                rectCatch[1] = (float) ((1.0 - (volume - minValue) / tempValue) * tempHeight + paddingTop);
                rectCatch[2] = (drawScreenIndex + 1) * cellWidth - space;
                rectCatch[3] = height;
            }
            float minSpaceHeight = 2;
            // Any positive volume is at least 2 pixels tall so tiny values stay visible; zero
            // volume can yield an empty bar.
            if (volume > 0 && rectCatch[3] - rectCatch[1] < minSpaceHeight) {
                rectCatch[1] = rectCatch[3] - minSpaceHeight;
            }
            // Offsets are applied after the minimum-height check, which therefore works in local
            // coordinates.
            rectCatch[0] = rectCatch[0] + startX;
            rectCatch[2] = rectCatch[2] + startX;
            rectCatch[1] = rectCatch[1] + realStartH;
            rectCatch[3] = rectCatch[3] + realStartH;
            mCacheRectf.set(rectCatch[0], rectCatch[1], rectCatch[2], rectCatch[3]);//确定矩形的四条边的位置
            canvas.drawRect(mCacheRectf, mHistogramPaint);
        }
    }

    /**
     * 设置上涨柱子的填充方式
     * @param isFall            为 true 时上涨柱子实心，否则空心
     */
    public void setFall(boolean isFall) {
        this.isFall = isFall;
    }

    /**
     * 设置柱子成交量颜色
     */
    public void setDrawColor(int upColor, int downColor) {
        this.upColor = upColor;
        this.downColor = downColor;
    }

}
