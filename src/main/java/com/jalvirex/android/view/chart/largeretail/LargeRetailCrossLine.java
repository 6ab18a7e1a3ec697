/*
 * Draws a crosshair over the chart while a finger is down. lineMove turns it on at ACTION_DOWN,
 * records the finger on ACTION_MOVE, and turns it off at ACTION_UP or ACTION_CANCEL. draw snaps
 * the vertical line to the centre of the finger's point slot and puts the horizontal line and dot
 * at the finger's height. It also labels the point's time below the chart and reports the absolute
 * point index through crossLineShowCallBack. While hidden, each draw calls crossLineHideCallBack
 * as long as isShowHide is true.
 */
package com.jalvirex.android.view.chart.largeretail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 大单资金动向图的十字光标：竖线停在手指所在的时间点上，横线跟随手指，
 * 底部显示该点的时间，并把点的索引回调出去
 */
public class LargeRetailCrossLine extends ViewContainer {

    private Paint linePaint = null;//线条paint
    private Paint pointPaint = null;//点paint
    private Paint rectPaint = null;//背景paint
    private Paint textPaint = null;//文本paint

    private int lineColor = Color.parseColor("#555555");//线颜色
    private int rectColor = Color.parseColor("#99000000");//背景色
    private int textColor = Color.parseColor("#ffffff");//文字颜色

    /**
     * Finger position relative to the left padding; x is clamped to 0..coordinateWidth when
     * stored, and y is clamped when drawn.
     */
    private PointF pointF = new PointF();//点的坐标
    /**
     * One time string per data point; index drawIndex plus the slot gives the point under the
     * finger.
     */
    private List<String> pointTimeList = new ArrayList<>();//每个点的时间
    private int radius = 5;//半径

    private boolean isShowPoint = true;//是否显示点
    private boolean isShowLatitude = true;//是否显示横线
    private boolean isShowLongitude = true;//是否显示竖线

    private int drawIndex;//绘制的起始索引
    private CrossLineCallBack mCrossLineCallBack;
    private boolean isShowHide = true;

    public LargeRetailCrossLine(Context context) {
        super(context);
        // Hidden until a finger goes down.
        isShow = false;
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(0.6f);
        linePaint.setColor(lineColor);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(lineColor);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(rectColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(24f);
        textPaint.setColor(textColor);
    }

    @Override
    public void restBaseColor() {
        // Colours are re-read from the base class fields and applied to all four paints; the dot
        // shares the line colour.
        super.restBaseColor();
        // 颜色为0表示未设置，保留默认颜色
        lineColor = mCrossLineColor == 0 ? lineColor : mCrossLineColor;
        rectColor = mCrossBgColor == 0 ? rectColor : mCrossBgColor;
        textColor = mCrossTvColor == 0 ? textColor : mCrossTvColor;
        linePaint.setColor(lineColor);
        pointPaint.setColor(lineColor);
        rectPaint.setColor(rectColor);
        textPaint.setColor(textColor);
    }

    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {
    }

    @Override
    public void onMoveInScreenRecove() {
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            if (!isShow) {
                if (isShowHide && mCrossLineCallBack != null) {
                    mCrossLineCallBack.crossLineHideCallBack();
                }
                return;
            }
            // Points left from drawIndex onward; a null list counts as none.
            int count = pointTimeList == null ? 0 : pointTimeList.size() - drawIndex;
            // Nothing is drawn with no slots, no points, or no width right of the padding, which
            // also avoids dividing by zero.
            if (showNumbers <= 0 || count <= 0 || coordinateWidth <= PADING_LEFT) {
                return;
            }
            // Slot width; e.g. coordinateWidth 1050, PADING_LEFT 50 and 100 slots give 10px.
            float pointxWidth = (coordinateWidth - PADING_LEFT) / showNumbers;
            // 手指超出最后一个点时停在最后一个点上
            int x = (int) (pointF.x / pointxWidth);
            // Clamped to the last slot that has data: with 100 slots but only 30 points left, a
            // finger at x 500 gives slot 50, which is clamped to 29.
            x = Math.max(0, Math.min(x, Math.min(count, showNumbers) - 1));
            // Centre of the slot: with the numbers above, 50 + 29*10 + 5 = 345.
            float longX = PADING_LEFT + x * pointxWidth + pointxWidth / 2;
            float yy = Math.max(0, Math.min(pointF.y, coordinateHeight));
            if (isShowLongitude) {
                canvas.drawLine(longX, 0, longX, coordinateHeight, linePaint);
                String time = pointTimeList.get(drawIndex + x);
                if (time != null && time.length() > 0) {
                    float width = textPaint.measureText(time);
                    // The label box is the text width plus 20px on each side, centred on the line
                    // but kept between the left padding and coordinateWidth - width - 40, so its
                    // right edge never passes coordinateWidth.
                    float left = Math.max(PADING_LEFT, Math.min(longX - width / 2 - 20, coordinateWidth - width - 40));
                    // The box sits just below the plot, 30px tall starting at coordinateHeight,
                    // with the text baseline 23px down.
                    canvas.drawRect(left, coordinateHeight, left + width + 40, coordinateHeight + 30, rectPaint);
                    canvas.drawText(time, left + 20, coordinateHeight + 23, textPaint);
                }
            }
            if (isShowLatitude) {
                canvas.drawLine(PADING_LEFT, yy, coordinateWidth, yy, linePaint);
            }
            if (isShowPoint) {
                canvas.drawCircle(longX, yy, radius, pointPaint);
            }
            // Set again after each shown frame, so the next hidden frame reports a hide.
            isShowHide = true;
            if (mCrossLineCallBack != null) {
                mCrossLineCallBack.crossLineShowCallBack(drawIndex + x);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void lineMove(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setShow(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 减去左边的padding
                pointF.x = Math.max(0, Math.min(event.getX() - PADING_LEFT, coordinateWidth));
                pointF.y = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setShow(false);
                break;
        }
    }

    public void setPointTimeList(List<String> pointTimeList) {
        this.pointTimeList = pointTimeList;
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

    public void setCrossLineCallBack(CrossLineCallBack crossLineCallBack) {
        this.mCrossLineCallBack = crossLineCallBack;
    }

    @Override
    public void setDrawIndex(int drawIndex) {
        this.drawIndex = drawIndex;
    }

    @Override
    public boolean isShowHide() {
        return isShowHide;
    }

    @Override
    public void setShowHide(boolean isShowHide) {
        this.isShowHide = isShowHide;
    }
}
