/*
 * Draws a line chart from a float or double array over the visible index range, optionally with a
 * gradient-filled area under the line. draw sizes each cell with getCellWidth, then takes the
 * float path when a float array is set and the double path otherwise. Both paths walk the indices
 * from drawIndex to drawEnd, skip gap values, convert each remaining value to a screen point with
 * the matching coordinate helper, and build linePath and backgroundPath. chartShowType decides
 * which values count as gaps, where x sits in a cell and how y is scaled. The fill colours take
 * effect only when setCoordinateHeight rebuilds the gradient shader, so the colour setters must
 * run before it.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.MotionEvent;

import java.util.List;

/**
 * 折线走势图
 */

public class BrokenLine extends ViewContainer {
    private boolean isHideLine = false;
    private Paint linePaint = null;
    private Paint backgroundPaint = null;
    /**
     * Reused for every computed point; after a loop it still holds the last point drawn, which
     * closes the fill area.
     */
    private PointF point;
    private boolean isFill = false;
    private int startColor = 0xFFFFFFFF;
    private int endColor = 0xFF000000;
    private float lineWidth = 1;
    private int lineColor = 0xFF000000;
    private float xPointWidth;
    /**
     * When both arrays are set, draw uses the float array and getDataSize returns 0.
     */
    private float[] dataListFloat;
    private double[] dataListDouble;
    private Path backgroundPath;
    private Path linePath;
    private List<float[]> brokenLineData;
    private DrawBrokenType drawBrokenType;
    private int[] colors;

    private int backgroundPathIndex = -1;

    // 是否需要绘制0点
    private boolean mNeedDrawZeroPoint = false;

    public enum DrawBrokenType {
        PRICE,
        AVERAGE,
        OTHER
    }

    public BrokenLine() {
        init();
        initPaint();
    }

    public BrokenLine(float YMax, float YMin) {
        this.YMax = YMax;
        this.YMin = YMin;
        init();
        initPaint();
    }

    public BrokenLine(DrawBrokenType drawBrokenType) {
        this.drawBrokenType = drawBrokenType;
        init();
        initPaint();
    }

    /**
     * Calls the no-argument constructor so the paths and paints exist, then reserves maHeight
     * pixels at the top for the MA strip.
     */
    public BrokenLine(boolean isShowMaLine, int maHeight) {
        this();
        isShowMANumber = isShowMaLine;
        this.maHeight = maHeight;
    }

    public BrokenLine(boolean isShowMaLine, int maHeight, DrawBrokenType drawBrokenType) {
        this();
        isShowMANumber = isShowMaLine;
        this.maHeight = maHeight;
        this.drawBrokenType = drawBrokenType;
    }

    /**
     * @Title: initPaint
     * @Description: 画笔初始化
     */
    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(0xFF000000);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xFFFFFFFF);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private void init() {
        point = new PointF();
        backgroundPath = new Path();
        linePath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
            // For this chart type the top fifth of the height becomes an info strip, e.g. 200 px
            // gives 40, and getValueY keeps the line below it.
            if (this.chartShowType == 5) {
                this.SUB_VIEW_INFO_HEIGHT = (int) (coordinateHeight / 5);
            }

            xPointWidth = getCellWidth();
            if (isHideLine == false) {
                if (dataListFloat != null) {
                    drawByPathFloat(canvas, drawEnd);
                } else {
                    drawByPathDouble(canvas, drawEnd);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    private void drawByPathFloat(Canvas canvas, int drawEnd) {
        boolean isFirst = true;
        linePath.reset();
        backgroundPath.reset();
        int temp = 1;
        linePath.incReserve(showNumbers);
        backgroundPath.incReserve(showNumbers);
        if (isFill) {
            // The fill outline starts at the plot's bottom-left, at PADING_LEFT without startX,
            // and then follows every drawn point.
            backgroundPath.moveTo(PADING_LEFT, coordinateHeight);
        }
        int loopPosition = 0;
        for (int i = drawIndex; i < drawEnd; i++) {
            if (i < 0) {
                continue;
            }
            float close = dataListFloat[i];
            // For the listed types, NaN, Float.MIN_VALUE and, unless isNeedDrawZeroPoint(true) was
            // called, zero are gaps; other types treat only NaN and Float.MIN_VALUE as gaps. A gap
            // still advances loopPosition, so later points keep their x slot, and the next drawn
            // point is joined to the previous one by a straight segment.
            if (chartShowType == 1 || chartShowType == 11//分时走势图没有交易的时间不画点
                    || chartShowType == 22 || chartShowType == 19 || chartShowType == 26 || chartShowType == 27) {
                if (Float.isNaN(close) || close == Float.MIN_VALUE || (close == 0.0f && !mNeedDrawZeroPoint)) {
                    loopPosition++;
                    continue;
                }
            }else {
                if(Float.isNaN(close) || close == Float.MIN_VALUE){
                    loopPosition++;
                    continue;
                }
            }
            getCoordinatePointFloat(point, i, loopPosition, drawEnd);
            if (isFirst) {
                linePath.moveTo(point.x, point.y);
                isFirst = false;
            } else {
                // For type 27 average lines, only indices below 242 are joined into the line, but
                // later points still extend the fill outline.
                if (chartShowType == 27 && drawBrokenType == DrawBrokenType.AVERAGE) {
                    if (i < 242) {
                        linePath.lineTo(point.x, point.y);
                    }
                }  else if (chartShowType == 11) {
                    // Type 11 splits the line into runs of showNumbers/5 points: with showNumbers
                    // 240, a run is drawn and restarted after indices 47, 95, 143 and so on, and
                    // the next point begins a new run with moveTo, so runs are not joined.
                    int size = showNumbers / 5;
                    linePath.lineTo(point.x, point.y);
                    if (i == size * temp - 1) {
                        linePaint.setPathEffect(new CornerPathEffect(10));
                        canvas.drawPath(linePath, linePaint);
                        linePath.reset();
                        isFirst = true;
                        temp++;
                    }
                } else {
                    linePath.lineTo(point.x, point.y);
                }
            }
            if (isFill) {
                backgroundPath.lineTo(point.x, point.y);
            }
            loopPosition++;
        }
        if (isFill) {
            // Drops from the last drawn point to the bottom and closes back to the start, so the
            // area under the line is filled with the gradient paint.
            backgroundPath.lineTo(point.x, coordinateHeight);
            backgroundPath.close();
            canvas.drawPath(backgroundPath, backgroundPaint);
        }
        // CornerPathEffect rounds each joint with a radius of 10 px; for type 11 this draw also
        // outputs the last unfinished run.
        linePaint.setPathEffect(new CornerPathEffect(10));
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * Unlike the float path, this one has no per-type segment handling.
     */
    private void drawByPathDouble(Canvas canvas, int drawEnd) {
        boolean isFirst = true;
        backgroundPath.reset();
        linePath.reset();
        if (isFill) {
            backgroundPath.moveTo(PADING_LEFT, coordinateHeight);
        }
        int loopPosition = 0;
        for (int i = drawIndex; i < drawEnd; i++) {
            if (i < 0) {
                continue;
            }
            // Uses the same gap rules as the float path, comparing each double value with
            // Float.MIN_VALUE widened to double.
            double close = dataListDouble[i];
            if (chartShowType == 1 || chartShowType == 11//分时走势图没有交易的时间不画点
                    || chartShowType == 22 || chartShowType == 19 || chartShowType == 26 || chartShowType == 27) {
                if (Double.isNaN(close) || close == Float.MIN_VALUE || (close == 0.0f && !mNeedDrawZeroPoint)) {
                    loopPosition++;
                    continue;
                }
            }else {
                if(Double.isNaN(close) || close == Float.MIN_VALUE){
                    loopPosition++;
                    continue;
                }
            }
            getCoordinatePointDouble(point, i, loopPosition, drawEnd);
            if (isFirst) {
                linePath.moveTo(point.x, point.y);
                isFirst = false;
            } else {
                linePath.lineTo(point.x, point.y);
            }
            if (isFill) {
                backgroundPath.lineTo(point.x, point.y);
            }
            loopPosition++;
        }
        if (isFill) {
            if (point != null) {
                backgroundPath.lineTo(point.x, coordinateHeight);
            }
            backgroundPath.close();
            canvas.drawPath(backgroundPath, backgroundPaint);
        }
        // No path effect is set here, so linePaint keeps any effect that an earlier float draw
        // left on it.
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 获取数据长度
     *
     * @return
     */
    @Override
    public int getDataSize() {
        int size = 0;
        // Returns the length of whichever single array is set; with neither or both set, the
        // result is 0.
        if (dataListDouble != null || dataListFloat != null) {
            if (dataListDouble == null) {
                size = dataListFloat.length;
            } else if (dataListFloat == null) {
                size = dataListDouble.length;
            }
        }
        return size;
    }

    @Override
    public void cleanData() {
        dataListFloat = null;
        dataListDouble = null;
    }

    @Override
    public void onFlingAnimator(float start, float end, int duration) {
    }

    @Override
    public void onMoveInScreenRecove() {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    /**
     * @Title: getValueY
     * @Description: (根据值 获取当前y轴的坐标)
     * @param value
     * @return float
     */
    private float getValueY(float value) {
        // Maps YMax to the bottom of the info strip and YMin to the bottom of the plot: with
        // coordinateHeight 200, a strip of 40, YMax 10 and YMin 0, the value 5 lands at 40 +
        // 0.5*160 = 120.
        return SUB_VIEW_INFO_HEIGHT
                + ((this.YMax - value) / (this.YMax - this.YMin))
                * (this.coordinateHeight - SUB_VIEW_INFO_HEIGHT);
    }

    /**
     * @param point
     * @param position
     * @Title: getCoordinatePointFloat
     * @Description: 获取与数据index对应的点在页面上的坐标
     * @return void
     */
    private void getCoordinatePointFloat(PointF point, int position, int displayPosition, int drawEnd) {
        float y;
        float x;
        float value = dataListFloat[position];
        // These types centre the point in its cell: with cell width 4, PADING_LEFT 10 and
        // displayPosition 3, x = 12 + 2 + 10 = 24 before startX is added.
        if (chartShowType == 1 || chartShowType == 11 || chartShowType == 19 || chartShowType == 26
                || chartShowType == 27) {
            x = (displayPosition * xPointWidth) + (xPointWidth / 2f) + PADING_LEFT;
            y = (1f - (value - YMin) / (YMax - YMin)) * coordinateHeight;
            // Equal YMax and YMin make the ratio NaN or infinite, so the point falls back to
            // mid-height.
            if (Float.isNaN(y) || Float.isInfinite(y)) {
                y = (float) (coordinateHeight * 0.5);
            }
        } else if(chartShowType == 22) {
            // Type 22 places points at the left edge of each cell rather than at its centre.
            x = (displayPosition * xPointWidth) + PADING_LEFT;
            y = (1f - (value - YMin) / (YMax - YMin)) * coordinateHeight;
            if (Float.isNaN(y) || Float.isInfinite(y)) {
                y = (float) (coordinateHeight * 0.5);
            }
        } else {
            x = (displayPosition * xPointWidth) + (xPointWidth / 2f) + PADING_LEFT;
            if (chartShowType == 5) {
                // Equal YMax and YMin put the point at mid-height below the info strip.
                y = getValueY(value);
                if (Float.isNaN(y) || Float.isInfinite(y)) {
                    y = (float) (SUB_VIEW_INFO_HEIGHT + (coordinateHeight - SUB_VIEW_INFO_HEIGHT) * 0.5);
                }
            } else if (isShowMANumber == true) {
                // With the MA strip, values scale into the height below maHeight: height 200,
                // maHeight 20 and a value halfway between YMin and YMax give 0.5*180 + 20 = 110.
                y = (1f - (value - YMin) / (YMax - YMin)) * (coordinateHeight - maHeight) + maHeight;
                if (Float.isNaN(y) || Float.isInfinite(y)) {
                    y = (float) (coordinateHeight * 0.5) + maHeight;
                }
            } else {
                y = (1f - (value - YMin) / (YMax - YMin)) * coordinateHeight;
                if (Float.isNaN(y) || Float.isInfinite(y)) {
                    y = (float) (coordinateHeight * 0.5);
                }
            }
        }
        point.set(startX + x, y);
    }

    /**
     * Applies the same per-type rules as getCoordinatePointFloat, except that type 5 has no
     * info-strip branch here and falls through to the general scaling; the results are narrowed to
     * float for PointF.
     */
    private void getCoordinatePointDouble(PointF point, int position, int displayPosition, int drawEnd) {
        double y;
        double x;
        double value = dataListDouble[position];
        if (chartShowType == 1 || chartShowType == 11 || chartShowType == 19 || chartShowType == 26
                || chartShowType == 27) {
            x = (displayPosition * xPointWidth) + (xPointWidth / 2f) + PADING_LEFT;
            y = (1f - (value - YMin) / (YMax - YMin)) * (coordinateHeight);
            if (Double.isNaN(y) || Double.isInfinite(y)) {
                y = (float) (coordinateHeight * 0.5);
            }
        } else if (chartShowType == 22) {
            x = (displayPosition * xPointWidth) + PADING_LEFT;
            y = (1f - (value - YMin) / (YMax - YMin)) * (coordinateHeight);
            if (Double.isNaN(y) || Double.isInfinite(y)) {
                y = (float) (coordinateHeight * 0.5);
            }
        } else {
            x = (displayPosition * xPointWidth) + (xPointWidth / 2) + PADING_LEFT;
            if (isShowMANumber == true) {
                y = (1f - (value - YMin) / (YMax - YMin)) * (coordinateHeight - maHeight) + maHeight;
                if (Double.isNaN(y) || Double.isInfinite(y)) {
                    y = (float) (coordinateHeight * 0.5) + maHeight;
                }
            } else {
                y = (1f - (value - YMin) / (YMax - YMin)) * coordinateHeight;
                if (Double.isNaN(y) || Double.isInfinite(y)) {
                    y = (float) (coordinateHeight * 0.5);
                }
            }
        }
        point.set((float) x + startX, (float) y);
    }

    /**
     * @param mIWWeight
     * @Title: setLineColor
     * @Description: (设置基线图的线条颜色)
     */
    public void setLineColor(int mIWWeight) {
        // Changes only the paint colour; the stored lineColor field keeps its old value.
        this.linePaint.setColor(mIWWeight);
    }

    public void setLineColor(int mIWWeight, float lineWidth) {
        this.lineColor = mIWWeight;
        this.lineWidth = lineWidth;
        this.linePaint.setColor(mIWWeight);
        this.linePaint.setStrokeWidth(lineWidth);
    }

    public void setLineColors(int[] mIWWeight) {
        this.colors = mIWWeight;
    }

    /**
     * 设置基线图填充颜色 阴影
     *
     * @param startColor  上部颜色
     * @param endColor    下部颜色
     * @param alpha0To255 透明度
     */
    public void setBackgroundPaintDetails(int startPathIndex, int startColor, int endColor, int alpha0To255) {
        // The colours are stored for the next setCoordinateHeight call, which builds the gradient;
        // the alpha is applied to the fill paint at once.
        this.backgroundPathIndex = startPathIndex;
        this.startColor = startColor;
        this.endColor = endColor;
        backgroundPaint.setAlpha(alpha0To255);
    }


    /**
     * 设置基线图是否填充及填充颜色 渐变
     * @param startColor       上部颜色
     * @param endColor         下部颜色
     * @param alpha
     */
    public void setLineFillColor(int startColor, int endColor, int alpha) {
        // Turns fill on as well as storing the colours; the gradient itself is rebuilt only in
        // setCoordinateHeight.
        this.isFill = true;
        this.startColor = startColor;
        this.endColor = endColor;
        backgroundPaint.setAlpha(alpha);
    }

    /**
     * @param color 整体颜色
     * @param alpha
     */
    public void setLineFillColor(int color, int alpha) {
        setLineFillColor(color, color, alpha);
    }

    @Override
    public void checkParameter() {
    }

    @Override
    public void setCoordinateHeight(float coordinateHeight) {
        super.setCoordinateHeight(coordinateHeight);
        // 底色上下渐变
        LinearGradient lg = new LinearGradient(0, 0, 0, coordinateHeight, startColor, endColor, Shader.TileMode.MIRROR);
        backgroundPaint.setShader(lg);
    }

    /**
     * 获取承载列表的数据的list
     */

    public List<float[]> getBrokenLineData() {
        return brokenLineData;
    }

    /**
     * 设置承载列表的数据的list
     */

    public void setBrokenLineData(List<float[]> brokenLineData) {
        this.brokenLineData = brokenLineData;
    }

    /**
     * 获取装有需要显示在页面上的数据的list
     *
     * @return
     */
    public float[] getDataListFloat() {
        return dataListFloat;
    }

    /**
     * 设置装有需要显示在页面上的数据的list
     */
    public void setDataListFloat(float[] dataList) {
        // Setting a float array leaves any double array in place; resetBaseValues runs only for
        // non-null input.
        this.dataListFloat = dataList;
        if (dataList != null) {
            resetBaseValues();
        }
    }

    public double[] getDataListDouble() {
        return dataListDouble;
    }

    public void setDataListDouble(double[] dataListDouble) {
        this.dataListDouble = dataListDouble;
        if (dataListDouble != null) {
            resetBaseValues();
        }
    }

    public void setHideLine(boolean hideLine) {
        isHideLine = hideLine;
    }

    /**
     * Unlike setLineFillColor, this does not change the fill colours.
     */
    public void setFill(boolean fill) {
        isFill = fill;
    }

    public boolean isFill() {
        return isFill;
    }

    /**
     * Matters only for the chart types that treat zero as a gap.
     */
    public void isNeedDrawZeroPoint(boolean needDisplayZeroPoint) {
        this.mNeedDrawZeroPoint = needDisplayZeroPoint;
    }
}
