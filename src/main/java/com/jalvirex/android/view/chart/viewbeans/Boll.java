/*
 * Draws price bars for the visible range of candle data: for each bean from drawIndex up to
 * drawEnd, a vertical line joins high and low at the cell centre, a short tick to the left marks
 * the open and one to the right marks the close. draw picks the colour per bean through
 * resetPaintColor, then asks the four point helpers for screen coordinates; all four share one
 * price-to-y mapping over YMin..YMax and write into PointF fields that are reused for every bean.
 * setDataList must supply the list before draw.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.jalvirex.android.aqf.utils.QuotationConfigUtils;

import java.util.List;

/**
 * K线内的BOLL线
 */

public class Boll extends ViewContainer {
    private Paint fillPaint = null;
    private Paint strokePaint = null;
    private PointF lowRightBottomPoint;
    private PointF highLeftTopPoint;
    private PointF openPoint;
    private PointF closePoint;
    private List<CandleLine.CandleLineBean> dataList;
    /**
     * When false, rising and flat-rising bars get the STROKE style; falling bars always use FILL.
     */
    private boolean isFill = true;
    private int evenColor;
    private int upColor;
    private int downColor;
    private float bollWidth;
    private float space = 0;
    private boolean isZooming = false;


    @Override
    public void checkParameter() {
    }

    @Override
    public void setCoordinateHeight(float coordinateHeight) {
        this.coordinateHeight = coordinateHeight;
    }

    public Boll() {
        initPaint();
    }

    public Boll(float YMax, float YMin) {
        this.YMax = YMax;
        this.YMin = YMin;
        initPaint();
    }

    /**
     * Calls the no-argument constructor first so the paints exist, then stores the MA strip
     * settings; with isShowMA true, maHeight pixels at the top are reserved and prices map into
     * the remaining height.
     */
    public Boll(boolean isShowMA, int maHeight) {
        this();
        this.maHeight = maHeight;
        isShowMANumber = isShowMA;
    }

    private void initPaint() {
        // Colours are read from the shared config once, at construction, so later config changes
        // do not reach an existing Boll.
        upColor = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
        downColor = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
        evenColor = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(Color.parseColor("#1199EE"));
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(0.3f);
        strokePaint.setColor(Color.parseColor("#1199EE"));
        strokePaint.setStyle(Paint.Style.STROKE);
        lowRightBottomPoint = new PointF();
        highLeftTopPoint = new PointF();
        openPoint = new PointF();
        closePoint = new PointF();
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);

            // Each bean occupies one cell of this width, and each open or close tick is a quarter
            // of a cell long.
            bollWidth = (getCellWidth());
            space = bollWidth / 20;
            // loopPosition counts only drawn beans, starting at 0, so x positions are relative to
            // the first visible bean; negative indices are skipped without advancing it.
            int loopPosition = 0;
            for (int i = drawIndex; i < drawEnd; i++) {
                if (i < 0) {
                    continue;
                }
                CandleLine.CandleLineBean bean = dataList.get(i);
                resetPaintColor(bean);
                getHighLeftTopPoint(highLeftTopPoint, bean, loopPosition);
                getLowRightBottomPoint(lowRightBottomPoint, bean, loopPosition);
                // Vertical high-low line at the cell centre: with cell width 8, PADING_LEFT 0 and
                // loopPosition 2, x = 2*8 + 4 = 20, plus startX.
                canvas.drawLine(highLeftTopPoint.x, highLeftTopPoint.y, lowRightBottomPoint.x, lowRightBottomPoint.y, fillPaint);
                getOpenLeftTopPoint(openPoint, bean, loopPosition);
                getCloseRightBottomPoint(closePoint, bean, loopPosition);
                // In the same example the open tick runs from x 18 to 20 and the close tick from
                // 20 to 22.
                canvas.drawLine(openPoint.x, openPoint.y, (bollWidth / 4.f) + openPoint.x, openPoint.y, fillPaint);
                canvas.drawLine(closePoint.x - (bollWidth / 4.f), closePoint.y, closePoint.x, closePoint.y, fillPaint);
                loopPosition++;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 重置画笔颜色和画笔Style
     *
     * @param bean
     */
    private void resetPaintColor(CandleLine.CandleLineBean bean) {
        // A flat bar takes its colour from getZdf: zero or positive counts as up, negative as
        // down.
        if (bean.getClosePrice() == bean.getOpenPrice()) {
            if (bean.getZdf() >= 0) {
                fillPaint.setColor(upColor);
                if (isFill) {
                    fillPaint.setStyle(Paint.Style.FILL);
                } else {
                    fillPaint.setStyle(Paint.Style.STROKE);
                }
            } else {
                fillPaint.setColor(downColor);
                fillPaint.setStyle(Paint.Style.FILL);
            }
        } else if (bean.getClosePrice() > bean.getOpenPrice()) {
            fillPaint.setColor(upColor);
            if (isFill) {
                fillPaint.setStyle(Paint.Style.FILL);
            } else {
                fillPaint.setStyle(Paint.Style.STROKE);
            }
        } else {
            fillPaint.setColor(downColor);
            fillPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * 设置坐标点获取开盘点坐标
     */

    private void getOpenLeftTopPoint(PointF pointF, CandleLine.CandleLineBean bean, int position) {
        float x = (position * bollWidth) + (bollWidth / 4.f) + PADING_LEFT;
        float y;
        if (isShowMANumber) {
            // YMax maps to the top and YMin to the bottom: with YMax 110, YMin 90, price 100,
            // coordinateHeight 200 and maHeight 20 this gives 0.5*180 + 20 = 110, and 0.5*200 =
            // 100 without the MA strip.
            y = (1f - (bean.getOpenPrice() - YMin) / (YMax - YMin)) * (coordinateHeight - maHeight) + maHeight;
        } else {
            y = (1f - (bean.getOpenPrice() - YMin) / (YMax - YMin)) * coordinateHeight;
        }


        pointF.set(startX + x, y);
    }

    /**
     * 设置坐标点获取收盘点坐标
     */
    private void getCloseRightBottomPoint(PointF pointF, CandleLine.CandleLineBean bean, int position) {
        // x sits at three quarters of the cell so the close tick can extend leftwards to the
        // centre line.
        float x = (position * bollWidth) + (bollWidth / 4.f * 3) + PADING_LEFT;
        float y;
        if (isShowMANumber) {
            y = (1f - (bean.getClosePrice() - YMin) / (YMax - YMin)) * (coordinateHeight - maHeight) + maHeight;
        } else {
            y = (1f - (bean.getClosePrice() - YMin) / (YMax - YMin)) * coordinateHeight;
        }
        pointF.set(startX + x, y);
    }

    /**
     * 设置坐标点获取高价点坐标
     */
    private void getHighLeftTopPoint(PointF pointF, CandleLine.CandleLineBean bean, int position) {
        float x = (position * bollWidth) + (bollWidth / 2f) + PADING_LEFT;
        float y;
        if (isShowMANumber) {
            y = (1f - (bean.getHeightPrice() - YMin) / (YMax - YMin)) * (coordinateHeight - maHeight) + maHeight;
        } else {
            y = (1f - (bean.getHeightPrice() - YMin) / (YMax - YMin)) * coordinateHeight;
        }
        pointF.set(startX + x, y);
    }

    /**
     * 设置坐标点获取低价点坐标
     */
    private void getLowRightBottomPoint(PointF pointF, CandleLine.CandleLineBean bean, int position) {

        float x = (position * bollWidth) + (bollWidth / 2f) + PADING_LEFT;
        float y;
        if (isShowMANumber) {
            y = (1f - (bean.getLowPrice() - YMin) / (YMax - YMin)) * (coordinateHeight - maHeight) + maHeight;
        } else {
            y = (1f - (bean.getLowPrice() - YMin) / (YMax - YMin)) * coordinateHeight;
        }
        pointF.set(startX + x, y);
    }

    @Override
    public int getDataSize() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Maps a price over the full height, ignoring any MA strip reserved by isShowMANumber.
     */
    private float getPointY1(float price) {
        return (1f - (price - YMin) / (YMax - YMin)) * coordinateHeight;
    }

    @Override
    public void onFlingAnimator(float start, float end, int duration) {
    }

    @Override
    public void onMoveInScreenRecove() {

    }

    public boolean isFill() {
        return isFill;
    }

    /**
     * The style is set at once, but resetPaintColor overrides it for each bean during draw.
     */
    public void setFill(boolean fill) {
        isFill = fill;
        if (fill) {
            fillPaint.setStyle(Paint.Style.FILL);
        } else {
            fillPaint.setStyle(Paint.Style.STROKE);
        }
    }

    public List<CandleLine.CandleLineBean> getDataList() {
        return dataList;
    }

    /**
     * resetBaseValues runs only for a non-null list; passing null leaves the old base values while
     * getDataSize reports 0.
     */
    public void setDataList(List<CandleLine.CandleLineBean> dataList) {
        this.dataList = dataList;
        if (dataList != null) {
            resetBaseValues();
        }
    }

}
