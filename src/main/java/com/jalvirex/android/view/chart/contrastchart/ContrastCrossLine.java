/*
 * Draws a crosshair overlay on a chart. lineMove shows or hides it on touch and records the touch
 * point. draw snaps that point to the nearest data slot and draws a horizontal line with a value
 * box, a vertical line with a time box, and dots. chartShowType picks one of three layouts:
 * time-share data from pointList and pointTimeList, the multi-line contrast chart from
 * crossDataBean (type 22), or candles from candleList offset by drawIndex. The data setters must
 * run before drawing, and each layout reports its chosen index through the CrossLineCallBack.
 */
package com.jalvirex.android.view.chart.contrastchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 十字光标
 */

public class ContrastCrossLine extends ViewContainer {

    /**
     * All four paints are built in initPaint; restBaseColor later recolours them.
     */
    private Paint linePaint = null;//线条paint
    private Paint pointPaint = null;//点paint
    private Paint rectPaint = null;//背景paint
    private Paint textPaint = null;//文本paint

    private int lineColor = Color.parseColor("#555555");//线颜色
    private int pointColor = Color.parseColor("#999999");//点颜色
    private int rectColor = Color.parseColor("#99000000");//背景色
    private int textColor = Color.parseColor("#ffffff");//文字颜色

    /**
     * x is measured from the left padding edge, because lineMove subtracts PADING_LEFT; y is the
     * raw view y.
     */
    private PointF pointF = new PointF();//点的坐标
    /**
     * Holds one value per time-share slot. An empty array makes the time-share layout draw
     * nothing.
     */
    private float[] pointList = new float[0];//点对应的值集合
    /**
     * Time labels read with the same slot index as pointList.
     */
    private List<String> pointTimeList = new ArrayList<>();
    /**
     * The candle layout reads entry drawIndex + slot from this list.
     */
    private List<CandleLine.CandleLineBean> candleList = new ArrayList<>();
    /**
     * Dot radius in pixels, used by drawCircle.
     */
    private int radius = 5;//半径

    private boolean isShowPoint = true;//是否显示点
    private boolean isShowLatitude = true;//是否显示纵坐标线
    private boolean isShowLongitude = true;//是否显示横坐标线
    /**
     * When true, the vertical line runs 30 px below the plot and date boxes are drawn in that
     * strip.
     */
    private boolean isShowLongituteRect = false;//是否显示时间文本背景

    /**
     * Offset of the first visible candle in candleList; it is added to the slot index.
     */
    private int drawIndex;//K线绘制的起始索引
    private CrossLineCallBack mCrossLineCallBack;
    /**
     * Read only when chartShowType is 22.
     */
    private ContrastChartBean crossDataBean;//对比图数据

    /**
     * Gates the hide callback; the candle layout sets it back to true on every draw.
     */
    private boolean isShowHide = true;

    /**
     * Takes the value range and slot count directly. The crosshair starts hidden until an
     * ACTION_DOWN arrives.
     */
    public ContrastCrossLine(float YMin, float YMax, int showNumbers) {
        this.YMin = YMin;
        this.YMax = YMax;
        this.showNumbers = showNumbers;
        isShow = false;
        this.initPaint();
    }

    public ContrastCrossLine(Context context) {
        super(context);
        isShow = false;
        this.initPaint();
    }

    /**
     * A theme colour from the base class replaces a default only when it is non-zero, so zero
     * means unset. The point paint also takes the line colour here.
     */
    @Override
    public void restBaseColor() {
        super.restBaseColor();
        lineColor = mCrossLineColor == 0 ? lineColor : mCrossLineColor;
        rectColor = mCrossBgColor == 0 ? rectColor : mCrossBgColor;
        textColor = mCrossTvColor == 0 ? textColor : mCrossTvColor;
        if (linePaint != null) {
            linePaint.setColor(lineColor);
        }
        if (pointPaint != null) {
            pointPaint.setColor(lineColor);
        }
        if (rectPaint != null) {
            rectPaint.setColor(rectColor);
        }
        if (textPaint != null) {
            textPaint.setColor(textColor);
        }
    }

    /**
     * 初始化paint
     */
    private void initPaint() {

        // Lines are 0.6 px strokes, while dots and label boxes are filled. Text is 24 px, which
        // fits inside the 30 px boxes drawn below.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        //线的style
        linePaint.setStyle(Paint.Style.STROKE);
        //线的宽度
        linePaint.setStrokeWidth(0.6f);
        //颜色
        linePaint.setColor(lineColor);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        //点的style
        pointPaint.setStyle(Paint.Style.FILL);
        //颜色
        pointPaint.setColor(pointColor);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        //背景的style
        rectPaint.setStyle(Paint.Style.FILL);
        //颜色
        rectPaint.setColor(rectColor);

        textPaint = new Paint();
        //text字体大小
        textPaint.setTextSize(24f);
        //颜色
        textPaint.setColor(textColor);

    }

    /**
     * Fling and move-recovery do nothing here; the crosshair follows only lineMove.
     */
    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {

    }

    @Override
    public void onMoveInScreenRecove() {

    }

    @Override
    public void draw(Canvas canvas) {

        // Any exception, such as an index past the end of a list, is printed and the rest of the
        // frame is skipped.
        try {
            //是否显示十字线
            if (isShow) {

                // A bad size throws here, and the outer catch swallows it, so nothing is drawn
                // that frame.
                checkParameter();

                //分时图
                if (chartShowType == 1
                        || chartShowType == 11
                        || chartShowType == 19
                        || chartShowType == 20
                        || chartShowType == 26
                        || chartShowType == 27) {
                    //-----X坐标
                    float pointxWidth = (coordinateWidth - PADING_LEFT) / showNumbers;
                    //X坐标点
                    int x = (int) (pointF.x / pointxWidth);
                    //分时的点数
                    int index = pointList.length;
                    // Example of slot selection: a plot width of 600 and showNumbers 240 give
                    // pointxWidth 2.5, so touch x 101 selects slot 40. With no points the method
                    // returns before drawing.
                    if (index == 0)
                        return;
                    //-----显示横线
                    if (isShowLatitude) {
                        float yy;
                        //防止x轴值超出实际值
                        if (pointF.x >= (index * pointxWidth)) {
                            // A touch past the last real point clamps to it: with 100 points and
                            // width 2.5, any x ≥ 250 uses slot 99.
                            x = index - 1;
                        }
                        try {
                            // Maps the value so that YMin sits at 95% of the height and YMax at
                            // 5%. Example: height 200, range 10–20, value 15 gives 0.5·180 + 10 =
                            // 100.
                            yy = (1 - (pointList[x] - YMin) / (YMax - YMin)) * (coordinateHeight * 0.9f) + coordinateHeight * 0.05f;
                        } catch (NumberFormatException e) {
                            yy = pointF.y;
                        }
                        drawLatitude(canvas, yy);
                        //绘制文本的矩形
                        if (x > showNumbers / 2) {
                            // If the cursor is in the right half, the value box goes on the left
                            // edge (isRight false); otherwise it goes on the right, so the box
                            // stays away from the cursor.
                            drawLatitudeRect(canvas, yy, NumberUtils.format(pointList[x], stockType), false);
                        } else {
                            drawLatitudeRect(canvas, yy, NumberUtils.format(pointList[x], stockType), true);
                        }
                    }
                    //显示竖线----根据x坐标来定的
                    if (isShowLongitude) {
                        float longX = 0;
                        //点是否超出实际索引
                        if (pointF.x >= (index * pointxWidth)) {
                            x = index - 1;
                            // The line sits at the slot centre: slot 40 at width 2.5 gives 101.25.
                            longX = x * pointxWidth + pointxWidth / 2;
                        } else {
                            longX = x * pointxWidth + pointxWidth / 2;
                        }

                        drawLongitude(canvas, longX);
                    }
                    //显示点
                    if (isShowPoint) {
                        float pointx = 0;
                        if (pointF.x >= (index * pointxWidth)) {
                            // Recomputes the last-slot clamp on its own, so the dot lands on the
                            // last point even when neither line was drawn.
                            pointx = (index - 1) * pointxWidth + pointxWidth / 2;
                        } else {
                            pointx = x * pointxWidth + pointxWidth / 2;
                        }
                        //存在坐标点超出，取得的yy不匹配
                        float yy;
                        try {
                            if (pointx >= index * pointxWidth) {
                                yy = (1 - (pointList[index - 1] - YMin) / (YMax - YMin)) * (coordinateHeight * 0.9f) + coordinateHeight * 0.05f;
                            } else {
                                yy = (1 - (pointList[x] - YMin) / (YMax - YMin)) * (coordinateHeight * 0.9f) + coordinateHeight * 0.05f;
                            }
                        } catch (NumberFormatException e) {
                            yy = pointF.y;
                        }
                        // The dot reuses the same 5%-margin mapping as the horizontal line.
                        drawCircle(canvas, pointx, yy);
                        //绘制x轴文本背景
                        if (isShowLongituteRect && pointTimeList != null) {
                            // The time label is read with slot x.
                            drawLongitudeRect(canvas, pointTimeList.get(x), pointx);
                        }
                        //获取十字光标信息
                        if (mCrossLineCallBack != null) {
                            // Reports the slot index within pointList.
                            mCrossLineCallBack.crossLineShowCallBack(x);
                        }
                    }

                } else if (chartShowType == 22) {
                    //--------------对比图
                    ContrastChartBean deepCopyBean = this.crossDataBean;
                    // crossDataBean must be set before a type-22 draw. Points sit on gridlines
                    // here, so the width is divided into showNumbers - 1 gaps, not into slots.
                    int size = deepCopyBean.getDates().size();
                    //X坐标个数为（size-1）
                    float pointxWidth = (coordinateWidth - PADING_LEFT) / (showNumbers - 1);
                    //X坐标点
                    int x = (int) (pointF.x / pointxWidth);

                    //长按左右画出当前最近点的横坐标
                    float longX = pointF.x;
                    //------显示竖线----根据x坐标来定的
                    if (isShowLongitude) {
                        // Touches at or past the last date snap to the last point, which sits
                        // exactly on a gridline with no half-slot offset.
                        if (pointF.x >= (size - 1) * pointxWidth) {
                            x = size - 1;
                            longX = x * pointxWidth;
                        } else {
                            //点在指定点之左或者右
                            if ((pointF.x - x * pointxWidth) > (pointxWidth / 2)) {
                                // Rounds to the nearest point. Example: width 10 and touch 27 give
                                // x 2 with remainder 7 > 5, so x becomes 3 and the line is at 30.
                                x++;
                            }
                            longX = x * pointxWidth;
                        }

                        drawLongitude(canvas, longX);
                    }
                    //------显示点---逻辑相同
                    if (isShowPoint) {
                        //未显示竖线
                        if (!isShowLongitude) {
                            // Repeats the same snapping when the vertical line is hidden, so dots
                            // still land on a data point.
                            if (pointF.x >= (size - 1) * pointxWidth) {
                                x = size - 1;
                            } else if ((pointF.x - x * pointxWidth) > (pointxWidth / 2)) {
                                x++;
                            }
                            longX = x * pointxWidth;
                        }
                        //获取缓存数据来绘制光标点
                        float yMin = deepCopyBean.getYMinPrice();
                        float yMax = deepCopyBean.getYMaxPrice();
                        HashMap<String, ContrastLineBean> map = deepCopyBean.getLines();
                        Set<String> keys = map.keySet();
                        for (String key : keys) {
                            ContrastLineBean bean = map.get(key);
                            //是否显示该点
                            if (bean.isNeedShow()) {
                                //根据当前点的坐标绘制光标点
                                float yy = (1 - (bean.getZdf()[x] - yMin) / (yMax - yMin)) * (coordinateHeight * 0.9f) + coordinateHeight * 0.05f;
                                // Each dot takes its own line's colour. pointPaint keeps the last
                                // line's colour after the loop.
                                pointPaint.setColor(bean.getLineColor());
                                this.drawCircle(canvas, longX, yy);
                            }
                        }
                        //底部日期文本框
                        if (isShowLongituteRect && deepCopyBean.getDates() != null && deepCopyBean.getDates().size() > 0) {
                            // Reads the date with the snapped x, so the label matches the dots.
                            drawLongitudeRect(canvas, deepCopyBean.getDates().get(x), longX);
                        }
                    }
                    //长按信息框
                    if (mCrossLineCallBack != null) {
                        // Fires whatever the display flags are. If both the line and the dots are
                        // off, x is left unsnapped.
                        mCrossLineCallBack.crossLineShowCallBack(x);
                    }
                } else {
                    // Re-arms the hide callback so lifting a finger after a candle drag reports
                    // hiding.
                    isShowHide = true;
                    //-------------------------------
                    int showCount = candleList.size();
                    //X坐标点
                    CandleLine.CandleLineBean currentBean = null;
                    //-----X坐标
                    float pointxWidth = (coordinateWidth - PADING_LEFT) / showNumbers;
                    // Clamps the slot to [0, min(showNumbers, showCount) - 1]. Example:
                    // showNumbers 60 with 40 candles and touch slot 50 gives 39.
                    int x = (int) (pointF.x / pointxWidth);
                    if (x < 0)
                        x = 0;
                    else if (showCount >= showNumbers && x > showNumbers - 1)
                        x = showNumbers - 1;
                    else if (showCount < showNumbers && x >= showCount)
                        x = showCount - 1;
                    //-----显示横线------跟已存在的数据比较
                    float yy = 0;
                    float maxClose = 0;
                    float minClose = 0;
                    float price = 0;
                    if (isShowLatitude) {

                        try {
                            // Both branches read the same candle. Every case resolves to the close
                            // price: when open > close the minimum is the close, otherwise the
                            // maximum is. Unlike time-share, the mapping uses the full height with
                            // no margins: range 10–20, height 200 and close 12 give 160.
                            if ((pointF.x >= showCount * pointxWidth)) {
                                //取当前所在的一条
                                currentBean = candleList.get(drawIndex + x);
                                maxClose = currentBean.getClosePrice() >= currentBean.getOpenPrice() ? currentBean.getClosePrice() : currentBean.getOpenPrice();
                                minClose = currentBean.getClosePrice() <= currentBean.getOpenPrice() ? currentBean.getClosePrice() : currentBean.getOpenPrice();
                                if (currentBean.getOpenPrice() > currentBean.getClosePrice()) {
                                    //最低价钱与X轴点距离
                                    price = minClose;
                                    yy = (1 - (minClose - YMin) / (YMax - YMin)) * coordinateHeight;
                                } else if (currentBean.getOpenPrice() > currentBean.getClosePrice()) {
                                    //最高价钱与X轴点重合
                                    price = maxClose;
                                    yy = (1 - (maxClose - YMin) / (YMax - YMin)) * coordinateHeight;
                                } else {
                                    price = maxClose;
                                    yy = (1 - (maxClose - YMin) / (YMax - YMin)) * coordinateHeight;
                                }
                            } else {
                                currentBean = candleList.get(drawIndex + x);
                                maxClose = currentBean.getClosePrice() >= currentBean.getOpenPrice() ? currentBean.getClosePrice() : currentBean.getOpenPrice();
                                minClose = currentBean.getClosePrice() <= currentBean.getOpenPrice() ? currentBean.getClosePrice() : currentBean.getOpenPrice();
                                if (currentBean.getOpenPrice() > currentBean.getClosePrice()) {
                                    price = minClose;
                                    yy = (1 - (minClose - YMin) / (YMax - YMin)) * coordinateHeight;
                                } else if (currentBean.getOpenPrice() > currentBean.getClosePrice()) {
                                    price = maxClose;
                                    yy = (1 - (maxClose - YMin) / (YMax - YMin)) * coordinateHeight;
                                } else {
                                    price = maxClose;
                                    yy = (1 - (maxClose - YMin) / (YMax - YMin)) * coordinateHeight;
                                }
                            }
                        } catch (NumberFormatException e) {
                            // Falls back to the raw touch height.
                            yy = pointF.y;
                        }
                        //-----------
                        drawLatitude(canvas, yy);
                        //绘制文本的矩形
                        //近右边
                        if (x > showNumbers / 2) {
                            // Same left/right choice for the value box as in time-share.
                            drawLatitudeRect(canvas, yy, NumberUtils.format(price, stockType), false);
                        } else {
                            drawLatitudeRect(canvas, yy, NumberUtils.format(price, stockType), true);
                        }
                    }
                    //显示竖线----根据x坐标来定的
                    float horizontalX = 0;
                    if (isShowLongitude) {
                        float longX = pointF.x;
                        if (pointF.x >= (showCount * pointxWidth)) {
                            // Past the last candle, the line goes to the centre of the last slot
                            // and x becomes showCount - 1. Example: 40 candles at width 15 gives
                            // 592.5.
                            longX = showCount * pointxWidth - pointxWidth / 2;
                            x = showCount - 1;
                        } else {
                            if (x == 0) {
                                longX = pointxWidth / 2;
                            } else {
                                // Places the line at the slot centre: slot 3 at width 15 gives
                                // 52.5.
                                longX = x * pointxWidth + pointxWidth / 2;
                            }
                        }
                        horizontalX = longX;
                        drawLongitude(canvas, longX);
                        //绘制x轴文本背景
                        if (isShowLongituteRect && currentBean != null) {
                            // currentBean is set only when the horizontal line was drawn, so the
                            // time box appears only in that case.
                            drawLongitudeRect(canvas, currentBean.getCandleTime(), horizontalX);
                        }
                    }
                    //------K线不绘制光标点
                    if (isShowPoint) {
                    }

                    if (mCrossLineCallBack != null) {
                        // Reports the absolute index into candleList, not the on-screen slot.
                        mCrossLineCallBack.crossLineShowCallBack(drawIndex + x);
                    }
                }
            } else {
                // While hidden, every draw fires the hide callback as long as isShowHide stays
                // true.
                if (isShowHide && mCrossLineCallBack != null) {
                    mCrossLineCallBack.crossLineHideCallBack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否满足条件
     */
    @Override
    public void checkParameter() {

        // showNumbers of zero passes this check. The touch-point check rejects only when both
        // coordinates are negative.
        if (showNumbers < 0) {
            throw new IllegalArgumentException("showNumbers must be larger than 0");
        } else if (coordinateHeight <= 0) {
            throw new IllegalArgumentException("coordinateHeight can't be zero or smaller than zero");
        } else if (coordinateWidth <= 0) {
            throw new IllegalArgumentException("coordinateWidth can't be zero or smaller than zero");
        } else if (pointF.x < 0 && pointF.y < 0) {
            throw new IllegalArgumentException("pointF.x pointF.y,must bigger than -1");
        }

    }

    /**
     * 绘制纵坐标线
     *
     * @param canvas
     * @param yy     坐标高度
     */
    private void drawLatitude(Canvas canvas, float yy) {

        // Spans the plot horizontally, from the left padding to coordinateWidth.
        canvas.drawLine(PADING_LEFT, yy, coordinateWidth, yy, linePaint);
    }

    /**
     * 绘制纵坐标显示文本
     *
     * @param canvas
     * @param yy
     * @param close
     */
    private void drawLatitudeRect(Canvas canvas, float yy, String close, boolean isRight) {

        // The box is text width + 60 wide and 30 tall, centred on yy; the baseline at yy + 8
        // roughly centres 24 px text. Example: width 50 and coordinateWidth 700 give a right box
        // from 590 to 700 with text at 620.
        float width = textPaint.measureText(close);
        if (isRight) {
            // When the line is within 15 px of the top, the box is pinned to the top edge so it is
            // not clipped.
            if (yy - 15f <= 0) {
                canvas.drawRect((coordinateWidth - width) - 30 * 2, 0, coordinateWidth, 30, rectPaint);
                canvas.drawText(close, coordinateWidth - width - 30, 0 + 8 + 15f, textPaint);
            } else {
                canvas.drawRect((coordinateWidth - width) - 30 * 2, yy - 15f, coordinateWidth, yy + 15f, rectPaint);
                canvas.drawText(close, coordinateWidth - width - 30, yy + 8, textPaint);
            }
        } else {
            if (yy - 15 <= 0) {
                canvas.drawRect(PADING_LEFT, 0, (PADING_LEFT + width) + 30 * 2, 0 + 30, rectPaint);
                canvas.drawText(close, PADING_LEFT + 30, 0 + 8 + 15f, textPaint);
            } else {
                canvas.drawRect(PADING_LEFT, yy - 15f, (PADING_LEFT + width) + 30 * 2, yy + 15f, rectPaint);
                canvas.drawText(close, PADING_LEFT + 30, yy + 8, textPaint);
            }
        }


    }

    /**
     * 绘制横坐标线
     *
     * @param canvas
     * @param xx     坐标值
     */
    private void drawLongitude(Canvas canvas, float xx) {

        // Callers pass x relative to the padding, so PADING_LEFT is added back here.
        canvas.drawLine(xx + PADING_LEFT, 0, xx + PADING_LEFT, coordinateHeight + (isShowLongituteRect ? 30 : 0), linePaint);
    }

    /**
     * 绘制横坐标显示文本
     *
     * @param canvas
     * @param dateTime
     * @param xx
     */
    private void drawLongitudeRect(Canvas canvas, String dateTime, float xx) {

        // A null or empty label draws nothing.
        if (dateTime == null || "".equals(dateTime))
            return;
        float width = textPaint.measureText(dateTime);
        // Centres a box on xx with 20 px of padding on each side, shifted into view coordinates.
        float rectLeft = xx - width / 2 + PADING_LEFT - 20;
        float textHeight = (float) getHeightPaint(textPaint);
        float rectRight = xx + width / 2 + PADING_LEFT + 20;

        // Clamps the box inside the plot. Example: text width 80, xx 10, PADING_LEFT 40 gives
        // rectLeft -10, which moves the box to 40–160.
        if (rectLeft < PADING_LEFT) {
            rectLeft = PADING_LEFT;
            rectRight = PADING_LEFT + width + 20 + 20;
        } else if (rectRight > coordinateWidth) {
            rectLeft = coordinateWidth - width - 20 - 20;
            rectRight = coordinateWidth;
        }

        canvas.drawRect(rectLeft, coordinateHeight, rectRight, coordinateHeight + 30, rectPaint);
        // The baseline sits one text height plus 2 px below the plot bottom, inside the 30 px
        // strip.
        canvas.drawText(dateTime, rectLeft + 20, coordinateHeight + textHeight + 2, textPaint);
    }

    /**
     * 文本高度
     *
     * @param paint
     * @return
     */
    private double getHeightPaint(Paint paint) {
        // ascent is negative, so descent - ascent is the full line height, rounded up.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 绘制点
     *
     * @param canvas
     * @param xx     坐标x
     * @param yy     坐标y
     */
    private void drawCircle(Canvas canvas, float xx, float yy) {

        // Only x is shifted by the padding; y is already in view coordinates.
        canvas.drawCircle(PADING_LEFT + xx, yy, radius, pointPaint);
    }

    /**
     * ACTION_DOWN only shows the crosshair without moving pointF, so the first frame uses the
     * previous point until a move arrives.
     */
    public void lineMove(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //显示
                setShow(true);
                break;

            case MotionEvent.ACTION_MOVE:
                //改变点坐标  减去左边padingleft
                pointF.x = event.getX() - PADING_LEFT;
                // At or left of the padding, x is pinned to 0 and y keeps its old value.
                if (pointF.x <= 0) {
                    pointF.x = 0;
                    return;
                }
                else if (pointF.x >= coordinateWidth + PADING_LEFT) {
                    // Far right touches pin x to coordinateWidth and also leave y unchanged.
                    pointF.x = coordinateWidth;
                    return;
                }
                pointF.y = event.getY();
                break;

            case MotionEvent.ACTION_CANCEL:
            // Cancel is treated like lift-off; the next draw then fires the hide callback.
            case MotionEvent.ACTION_UP:
                //隐藏
                setShow(false);
                break;
        }

    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {

        this.radius = radius;
    }

    /**
     * Stores the reference, so later touch moves write into the caller's PointF.
     */
    public void setPointF(PointF pointF) {
        this.pointF = pointF;
    }

    /**
     * Stores the value only; linePaint picks it up when restBaseColor next runs.
     */
    public void setLineColor(int lineColor) {

        this.lineColor = lineColor;
    }

    /**
     * The array length sets how many time-share slots hold data.
     */
    public void setPointList(float[] pointList) {
        this.pointList = pointList;
    }

    public void setPointColor(int pointColor) {

        this.pointColor = pointColor;
    }

    public void setShowPoint(boolean isShowPoint) {

        this.isShowPoint = isShowPoint;
    }

    public void setShowLatitude(boolean isShowLatitude) {

        this.isShowLatitude = isShowLatitude;
    }

    public void setShowLongitude(boolean isShowLongitude) {

        this.isShowLongitude = isShowLongitude;
    }

    /**
     * Indexes into this list are offset by drawIndex.
     */
    public void setCandleList(List<CandleLine.CandleLineBean> candleList) {
        this.candleList = candleList;
    }

    public void setCrossLineCallBack(CrossLineCallBack crossLineCallBack) {

        this.mCrossLineCallBack = crossLineCallBack;
    }

    @Override
    public void setDrawIndex(int drawIndex) {
        // Must match the first visible candle, or the crosshair reads and reports the wrong
        // candle.
        this.drawIndex = drawIndex;
    }

    /**
     * Should be parallel to pointList, since both are read with the same slot.
     */
    public void setPointTimeList(List<String> pointTimeList) {
        this.pointTimeList = pointTimeList;
    }

    @Override
    public boolean isShowHide() {
        return this.isShowHide;
    }

    @Override
    public void setShowHide(boolean isShowHide) {
        // false stops the hide callback until the candle layout draws again.
        this.isShowHide = isShowHide;
    }

    /**
     * Used only by the type-22 layout, which reads dates, lines and the value range from it.
     */
    public void setCrossDataBean(ContrastChartBean crossDataBean) {
        this.crossDataBean = crossDataBean;
    }

}
