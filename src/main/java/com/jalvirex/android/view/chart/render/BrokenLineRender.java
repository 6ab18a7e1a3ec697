/*
 * Draws one data set series as a polyline, optionally with a gradient-filled area beneath it,
 * adding one point per onDraw call. Paths carry over between calls: the call whose index equals
 * indexBefor resets them, later calls extend them, and only the call where index + 1 equals
 * indexLast paints to the canvas. One screen is therefore drawn by calling onDraw for each index
 * of the range in order. Values come from getDrawDataByRenderStyle with this renderer's
 * RenderStyle, and the inherited range, paddings and realStartH turn them into pixels.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.android.jalvirex.framework.util.ScreenUtil;

/**
 * 分时折线
 */

public class BrokenLineRender extends BaseRender {

    /**
     * 直线画笔
     */
    private Paint mLinePaint;
    /**
     * 画阴影区域
     */
    private Paint mBackgroundPaint;
    /**
     * 坐标数据绘制中间参数
     */
    private double mValue;//y值
    /**
     * 点连接的折线
     */
    private Path mLinePath;
    /**
     * 点连接折现下侧区域
     */
    private Path backgroundPath;

    private int mLineColor = 0xff333333;//线路画笔颜色
    private int startColor = 0xffffffff;//阴影渐变起始色
    private int endColor = 0xff000000;//阴影渐变最后色

    private float drawCellWidth;

    /**
     * A one-element array reused for the current point's y, so no array is allocated per point.
     */
    private float[] drawData = new float[1];//折线、渐变公用的点
    private BrokenStyle brokenStyle;
    /**
     * Hides the inherited renderStyle; this one is set by the constructor and selects both the
     * series and the skip rule.
     */
    private RenderStyle renderStyle;

    /**
     * init runs only after both style fields are set, because it builds the fill paint and path
     * only for the shadow style.
     */
    public BrokenLineRender(Context context, BrokenStyle style, RenderStyle renderStyle) {
        super(context);
        this.brokenStyle = style;
        this.renderStyle = renderStyle;
        init();
    }

    @Override
    protected void init() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(ScreenUtil.dpToPx(mContext, 0.8f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setDither(false);

        mLinePath = new Path();

        // In normal style backgroundPath stays null, which is why onDraw checks it before
        // resetting.
        if (brokenStyle == BrokenStyle.shadow) {
            mBackgroundPaint = new Paint();
            mBackgroundPaint.setAntiAlias(false);
            mBackgroundPaint.setColor(0xffffffff);
            mBackgroundPaint.setStyle(Paint.Style.FILL);
            mBackgroundPaint.setDither(false);

            backgroundPath = new Path();
        }
    }

    @Override
    public void onDraw(int indexBefor, int indexLast,int indexDefault, Canvas canvas) {
        // Reset happens only on the first index of the range; incReserve sizes the line for one
        // point per index and the fill for two more baseline corners.
        if (indexBefor == indexDefault) {
            mLinePath.reset();
            mLinePath.incReserve(indexLast - indexBefor);
            if (backgroundPath != null) {
                backgroundPath.reset();
                backgroundPath.incReserve(indexLast - indexBefor + 2);
            }
        }

        if (brokenStyle == BrokenStyle.shadow) {
            drawByShadow(indexBefor,indexLast,indexDefault, canvas);
        } else {
            drawNor(indexBefor,indexLast,indexDefault, canvas);
        }

    }

    private void drawByShadow(int indexBefore, int indexLast,int index, Canvas canvas) {
        if (mValueDataSet != null) {
            mValue = mValueDataSet.getDrawDataByRenderStyle(renderStyle, index);
            //均线值不大于0时不画，否则会拉开坐标值的跨度
            if (isSkipPara(mValue)) {
                return;
            }
            // Offset within the screen, e.g. indexBefore 100 and index 103 give 3.
            drawScreenIndex = index - indexBefore;
            float tempHeight = (float) (height - paddingBottom - paddingTop);
            // Larger values sit higher: with height 200, paddings 10 top and bottom, realStartH 0,
            // min 0, max 100 and value 25, tempHeight is 180 and y = 180 * (1 - 0.25) + 0 + 10 =
            // 145.
            drawData[0] = (float) (tempHeight * (1 - (mValue - minValue) / (maxValue - minValue)) + realStartH + paddingTop);

            // An empty path also counts as the first point, which happens when every earlier point
            // of the range was skipped by isSkipPara, so the path still begins with a move.
            if (indexBefore == index || mLinePath.isEmpty()) {//第一个点
                // Centre of the cell: cellWidth 10, startX 0 and drawScreenIndex 3 give x = 35.
                drawCellWidth = cellWidth * (drawScreenIndex + 0.5f) + startX;
                //阴影
                backgroundPath.moveTo(drawCellWidth, (float) (tempHeight + realStartH + paddingTop));
                // The fill begins on the baseline below the first point and rises to it, so the
                // closed shape covers the area under the line.
                backgroundPath.lineTo(drawCellWidth, drawData[0]);
                //线路
                mLinePath.moveTo(drawCellWidth, drawData[0]);
            } else if (indexLast == index + 1) {//最后一个点
                // The last point uses the cell's left edge: cellWidth 10, startX 0 and
                // drawScreenIndex 9 give 90 rather than 95.
                drawCellWidth = cellWidth * drawScreenIndex + startX;
                //线路补到最后
                mLinePath.lineTo(drawCellWidth, drawData[0]);

                //阴影部分补到最后
                backgroundPath.lineTo(drawCellWidth, drawData[0]);
                // Dropping to the baseline lets close() run back along the bottom to the starting
                // corner.
                backgroundPath.lineTo(drawCellWidth, (float) (tempHeight + realStartH + paddingTop));

                backgroundPath.close();
                // The fill is painted before the line so the line stays on top of it.
                canvas.drawPath(backgroundPath, mBackgroundPaint);
                //画线路
                canvas.drawPath(mLinePath, mLinePaint);
            } else {
                drawCellWidth = cellWidth * (drawScreenIndex + 0.5f) + startX;
                //中间点
                backgroundPath.lineTo(drawCellWidth, drawData[0]);//阴影

                mLinePath.lineTo(drawCellWidth, drawData[0]);//线路
            }
        }
    }

    /**
     * Same value mapping and point placement as drawByShadow, building only the line.
     */
    private void drawNor(int indexBefor,int indexLast, int index, Canvas canvas) {
        if (mValueDataSet != null) {
            mValue = mValueDataSet.getDrawDataByRenderStyle(renderStyle, index);
            //均线值不大于0时不画，否则会拉开坐标值的跨度
            if (isSkipPara(mValue)) {
                return;
            }


            drawScreenIndex = index - indexBefor;
            float tempHeight = (float) (height - paddingBottom - paddingTop);
            drawData[0] = (float) (tempHeight * (1 - (mValue - minValue) / (maxValue - minValue)) + realStartH + paddingTop);


            if (indexBefor == index || mLinePath.isEmpty()) {//第一个点
                drawCellWidth = cellWidth * (drawScreenIndex + 0.5f) + startX;
                mLinePath.moveTo(drawCellWidth, drawData[0]);
            } else if (indexLast == index + 1) {//最后一个点
                drawCellWidth = cellWidth * drawScreenIndex + startX;
                mLinePath.lineTo(drawCellWidth, drawData[0]);
                // Painting happens only here; if the last index's value is skipped by isSkipPara,
                // the return comes first and this call paints nothing.
                canvas.drawPath(mLinePath, mLinePaint);
            } else {
                drawCellWidth = cellWidth * (drawScreenIndex + 0.5f) + startX;
                mLinePath.lineTo(drawCellWidth, drawData[0]);
            }
        }
    }

    /**
     * Only the moving-average styles skip values of zero or below; every other style returns false
     * and draws any value.
     */
    private boolean isSkipPara(double value) {
        boolean isBreak = false;
        switch (renderStyle) {
            case STOCK_MA_FIR:
            case STOCK_MA_SEC:
            case STOCK_MA_THE:
            case STOCK_MA_FOR:
            case STOCK_MA_FIF:
            case STOCK_MA_FIR_VOLUME:
            case STOCK_MA_SEC_VOLUME:
            case STOCK_MA_THE_VOLUME:
            case STOCK_MA_FOR_VOLUME:
            case STOCK_MA_FIF_VOLUME:
                isBreak = value <= 0;
                break;
        }
        return isBreak;
    }


    @Override
    public void setMeasure(int width, int height) {
        super.setMeasure(width, height);
        if (brokenStyle == BrokenStyle.shadow && mBackgroundPaint != null) {
            // The gradient runs from y 0 to the measured height with the colors stored when this
            // runs; MIRROR reflects it outside that span.
            mBackgroundPaint.setShader(new LinearGradient( 0,0,0, height, startColor, endColor, Shader.TileMode.MIRROR));
        }
    }

    /**
     * 设置阴影模式的渐变颜色
     */
    public void setLineFillColor(int startColor, int endColor, int alphaInt) {
        // The new colors reach the fill only when setMeasure next builds the gradient; the alpha
        // goes to the fill paint at once, and does nothing in normal style, where that paint is
        // never created.
        this.startColor = startColor;
        this.endColor = endColor;

        if (mBackgroundPaint != null) {
            mBackgroundPaint.setAlpha(alphaInt);
        }
    }

    /***
     * 设置折线颜色
     */
    public void setLineDrawColor(int lineColor) {

        // Sets the paint directly, so the next line drawn uses the new color.
        mLineColor = lineColor;
        mLinePaint.setColor(mLineColor);
    }

    /**
     * 折线样式
     */
    public enum BrokenStyle {
        shadow,//带渐变阴影
        normal

    }
}
