/*
 * Draws a touch-driven crosshair over a chart that has a main area and a sub area. onTouchEvent
 * records the finger position and whether the crosshair is visible, and each onDraw pass picks
 * drawShareTime or drawKLine by chart type. Those methods turn the touch y into a value by linear
 * interpolation over whichever rectangle holds the point. They then draw full-width and
 * full-height lines, a value box at the screen edge away from the finger, and a time box under the
 * main area. Rectangles, value ranges, padding, cell geometry and the data set all come from
 * setters and must be in place before the first visible draw; when the touch leaves the drawing
 * area, the last valid position and label are repainted instead.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.view.chart.data.BaseChartEntry;
import com.jalvirex.android.view.chart.data.BaseDataSet;
import com.jalvirex.android.view.chart.data.TimeShareChartEntry;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;

/**
 * T is the data set type; drawLongitudeRect asks it for the entry under the finger by index.
 */
public class CrossLineContainer<T extends BaseDataSet> implements RenderDraw {

    private Context mContext;

    /**
     * Starts true, so the crosshair is drawn from the first onDraw until ACTION_UP, ACTION_CANCEL
     * or setCanShowCrossLine clears it.
     */
    private boolean canShowCrossLine = true;
    /**横纵线画笔*/
    private Paint mLinePaint;
    /**信息框画笔*/
    private Paint mRectInfoPaint;
    /**横纵线颜色画笔*/
    private int mLineColor = 0xff999999;
    /**信息框画笔颜色*/
    private int mRectInfoColor = 0x99000000;
    /**文字画笔*/
    private Paint mTextPaint;
    /**文字颜色*/
    private int mTextColor = 0xffffffff;
    /**文字高度*/
    private float textHeight;
    /**文字基线下方距离*/
    private float descent;
    private Paint.FontMetrics mFontMetrics;
    /**纬度信息框*/
    private RectF mLatitudeRect;
    /**经度信息框*/
    private RectF mLongitudeRect;
    /**
     * Height and width in pixels (18dp and 50dp) shared by the value box and the time box, so text
     * centring can use mDrawRectW directly.
     */
    private float mDrawRectH, mDrawRectW;
    /**实际draw绘制区域*/
    private Rect mDrawRect;
    /**组件宽度*/
    private int width;
    /**组件高度*/
    private int height;
    /**K线主图绘制区域*/
    private Rect mMainRect;
    /**K线副图绘制区域*/
    private Rect mSubRect;
    /**
     * Latest touch position in view pixels, still updated when the finger lifts.
     */
    private float axisX, axisY;
    private CrossLineCallBack lineCallBack;
    /**主图最大值*/
    private double mainMaxValue, mainMinValue;
    /**副图最大值*/
    private double subMaxValue, subMinValue;
    /**主图左侧保留空余空间*/
    private double paddingMainLeft;
    /**主图右侧保留空余空间*/
    private double paddingMainRight;
    /**主图上方保留空余空间*/
    private double paddingMainTop;
    /**主图下方保留空余空间*/
    private double paddingMainBottom;
    /**副图左侧保留空余空间*/
    private double paddingSubLeft;
    /**副图右侧保留空余空间*/
    private double paddingSubRight;
    /**副图上方保留空余空间*/
    private double paddingSubTop;
    /**副图下方保留空余空间*/
    private double paddingSubBottom;
    /**
     * Width in pixels of one data cell; drawLongitudeRect divides by it to find the entry under
     * the finger.
     */
    private float cellWidth;
    /**
     * Scroll offset added to the touch x before it is turned into an entry index.
     */
    private float startX;
    /**
     * Upper bound for that index; an index at or past it draws no time box.
     */
    private int showNumber;
    private BaseRender.ChartType chartType = BaseRender.ChartType.CUSTOMIZE;
    protected T mValueDataSet;
    private int stockType;
    private double showValue;
    /**
     * Height of the band below the main area that holds the time box, 20dp.
     */
    private float padding;
    private String lastEffectStr;

    /**上次有效位置的背景框*/
    private Rect lastEffectRect;
    /**
     * Position, label and rectangle of the last touch inside the drawing area; a y of -1 marks a
     * touch in neither area, which suppresses the horizontal line on repaint.
     */
    private float lastEffectX, lastEffectY;

    public CrossLineContainer(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#333333"));
        mLinePaint.setStrokeWidth(ScreenUtils.dp2px(mContext, 0.5f));
        mLinePaint.setStyle(Paint.Style.FILL);

        mRectInfoPaint = new Paint();
        mRectInfoPaint.setAntiAlias(true);
        mRectInfoPaint.setColor(mRectInfoColor);
        mRectInfoPaint.setStrokeWidth(ScreenUtils.dp2px(mContext, 0.5f));
        mRectInfoPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(ScreenUtils.dp2px(mContext, 13));
        mTextPaint.setStyle(Paint.Style.FILL);
        // Metrics are read once; no method in this class changes the text size, so they stay
        // valid.
        mFontMetrics = mTextPaint.getFontMetrics();
        // Full line height from top to bottom, used with descent to put a baseline at the vertical
        // centre of a box.
        textHeight = mFontMetrics.bottom - mFontMetrics.top;
        descent = mFontMetrics.descent;

        mLatitudeRect = new RectF();
        mLongitudeRect = new RectF();
        mDrawRectH = ScreenUtils.dp2px(mContext, 18);
        mDrawRectW = ScreenUtils.dp2px(mContext, 50);
        padding = ScreenUtils.dp2px(mContext, 20);
    }

    @Override
    public void onDraw(int drawStartIndex, int drawEndIndex, int index, Canvas canvas) {
        if (canShowCrossLine) {
            switch (chartType) {
                case FIVE_DAY:// 分时
                case HK_FIVE_DAY:
                case HK_ONE_DAY:
                case GGT_FIVE_DAY:
                case FF_ONE_DAY:
                case AB_ONE_DAY:
                case GGT_ONE_DAY:
                    drawShareTime(drawStartIndex, drawEndIndex, index, canvas);
                    break;
                case HORIZONTAL_K_DAY:// 横屏K线图
                case VERTICAL_K_DAY:
                    drawKLine(drawStartIndex, drawEndIndex, index, canvas);
                    break;
                case CUSTOMIZE:
                    break;
            }
            // The show callback fires on every draw while visible, even for CUSTOMIZE where
            // nothing is drawn.
            if (lineCallBack != null) {
                lineCallBack.crossLineShowCallBack(index);
            }
        } else {
            // While hidden, every draw reports the hide to the listener.
            if (lineCallBack != null) {
                lineCallBack.crossLineHideCallBack();
            }
        }
    }

    @Override
    public void setMeasure(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onTouchEvent(MotionEvent event) {
        // Masking removes pointer-index bits; secondary-pointer downs and ups then fall into
        // default and change nothing.
        switch (event.getAction()& MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                canShowCrossLine = true;
                axisX = event.getX();
                axisY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is still recorded, but the crosshair is hidden, so the next
                // onDraw only calls crossLineHideCallBack.
                canShowCrossLine = false;
                axisX = event.getX();
                axisY = event.getY();
                break;
            default:
                break;
        }
    }

    /**
     * 分时图的十字线
     * @param drawStartIndex 屏幕上的第一个点的位置下脚标
     * @param drawEndIndex 屏幕上的最后一个点的位置下脚标
     * @param index 选中的点的下标
     * @param canvas
     */
    private void drawShareTime(int drawStartIndex, int drawEndIndex, int index, Canvas canvas) {
        int x = (int)axisX;
        int y = (int)axisY;
        // Touch coordinates are truncated to whole pixels for Rect.contains; inside mDrawRect the
        // crosshair follows the finger, outside it the last valid state is repainted.
        if (mDrawRect.contains(x, y)) {
            if (mMainRect.contains(x, y)) {
                // Linear map from pixel y to value: the bottom edge gives mainMinValue, the top
                // gives mainMaxValue. With min 10, max 20, top 0, bottom 200 and y 50: 10 * 150 /
                // 200 + 10 = 17.5.
                showValue = (mainMaxValue - mainMinValue) * (mMainRect.bottom - y) / (mMainRect.bottom - mMainRect.top) + mainMinValue;
                lastEffectStr = NumberUtils.format(showValue, stockType);
                drawLatitudeLine(x, y, canvas);
                drawLatitudeRect(mMainRect, x, y, lastEffectStr, canvas);
                // Remembered so the same lines and box can be repainted when a later touch leaves
                // mDrawRect.
                lastEffectRect = mMainRect;
                lastEffectX = axisX;
                lastEffectY = axisY;
            } else if (mSubRect.contains(x, y)){
                // Same mapping over the sub range; its label uses the count formatter instead of
                // the stock-type price formatter.
                showValue = (subMaxValue - subMinValue) * (mSubRect.bottom - y) / (mSubRect.bottom - mSubRect.top) + subMinValue;
                lastEffectStr = NumberUtils.formatToChineseCount(showValue);
                drawLatitudeLine(x, y, canvas);
                drawLatitudeRect(mSubRect, x, y, lastEffectStr, canvas);
                lastEffectRect = mSubRect;
                lastEffectX = axisX;
                lastEffectY = axisY;
            } else {
                // Between the two areas only the vertical line is drawn; y is stored as -1 and the
                // label emptied, so a later repaint shows just the vertical line.
                canvas.drawLine(x, 0, x, this.height, mLinePaint);
                lastEffectRect = null;
                lastEffectX = axisX;
                lastEffectY = -1.0f;
                lastEffectStr = "";
            }
            // Drawn in every in-area case, anchored to the bottom edge of the main area.
            drawLongitudeRect(mMainRect.bottom, x, y, canvas);
        } else {
            // drawLatitudeLine skips any line whose stored coordinate is negative; no time box is
            // drawn on this path.
            drawLatitudeLine(lastEffectX, lastEffectY, canvas);
            if (lastEffectRect != null) {
                drawLatitudeRect(lastEffectRect, lastEffectX, lastEffectY, lastEffectStr, canvas);
            }
        }
    }

    /**
     * Follows the same steps as drawShareTime for the candlestick chart types; the time box
     * appears only when the entry under the finger is a TimeShareChartEntry.
     */
    private void drawKLine(int drawStartIndex, int drawEndIndex, int index, Canvas canvas) {
        int x = (int)axisX;
        int y = (int)axisY;
        if (mDrawRect.contains(x, y)) {
            if (mMainRect.contains(x, y)) {
                showValue = (mainMaxValue - mainMinValue) * (mMainRect.bottom - y) / (mMainRect.bottom - mMainRect.top) + mainMinValue;
                lastEffectStr = NumberUtils.format(showValue, stockType);
                drawLatitudeLine(x, y, canvas);
                drawLatitudeRect(mMainRect, x, y, lastEffectStr, canvas);
                lastEffectRect = mMainRect;
                lastEffectX = axisX;
                lastEffectY = axisY;
            } else if (mSubRect.contains(x, y)){
                showValue = (subMaxValue - subMinValue) * (mSubRect.bottom - y) / (mSubRect.bottom - mSubRect.top) + subMinValue;
                lastEffectStr = NumberUtils.formatToChineseCount(showValue);
                drawLatitudeLine(x, y, canvas);
                drawLatitudeRect(mSubRect, x, y, lastEffectStr, canvas);
                lastEffectRect = mSubRect;
                lastEffectX = axisX;
                lastEffectY = axisY;
            } else {
                canvas.drawLine(x, 0, x, this.height, mLinePaint);
                lastEffectRect = null;
                lastEffectX = axisX;
                lastEffectY = -1.0f;
                lastEffectStr = "";
            }
            drawLongitudeRect(mMainRect.bottom, x, y, canvas);
        } else {
            drawLatitudeLine(lastEffectX, lastEffectY, canvas);
            if (lastEffectRect != null) {
                drawLatitudeRect(lastEffectRect, lastEffectX, lastEffectY, lastEffectStr, canvas);
            }
        }
    }


    /**
     * 画十字投影线
     * @param x 竖线在水平方向的位置
     * @param y 横线在竖直方向的位置
     * @param canvas
     */
    private void drawLatitudeLine(float x, float y, Canvas canvas) {
        // A negative coordinate means no line; each line spans the full size given to setMeasure.
        if (x >= 0) {
            canvas.drawLine(x, 0, x, this.height, mLinePaint);
        }
        if (y >= 0) {
            canvas.drawLine(0, y, this.width, y, mLinePaint);
        }
    }

    /**
     * 画Y轴方向数据框
     * @param boundaryRect
     * @param x
     * @param y
     * @param info
     * @param canvas
     */
    private void drawLatitudeRect(Rect boundaryRect, float x, float y, String info, Canvas canvas) {
        // The box is centred on y, then kept inside boundaryRect at full height: with top 100,
        // height 18 and y 105, topY 96 is clamped to 100 and downY becomes 118.
        float topY = y - mDrawRectH / 2;
        float downY = y + mDrawRectH / 2;
        if (topY <= boundaryRect.top) {
            topY = boundaryRect.top;
        }
        if (downY > boundaryRect.bottom) {
            downY = boundaryRect.bottom;
        }
        // Re-deriving the opposite edge after a clamp keeps the box mDrawRectH tall instead of
        // letting it shrink.
        if (topY == boundaryRect.top) {
            downY = boundaryRect.top + mDrawRectH;
        }
        if (downY == boundaryRect.bottom) {
            topY = boundaryRect.bottom - mDrawRectH;
        }
        // A touch on the right half puts the box at the left screen edge, otherwise at the right
        // edge, so the finger does not cover it.
        if (x > width / 2) {
            mLatitudeRect.set(0, topY, mDrawRectW, downY);
        }else {
            mLatitudeRect.set(this.width - mDrawRectW, topY, this.width, downY);
        }
        canvas.drawRoundRect(mLatitudeRect, 5, 5, mRectInfoPaint);
        if (!TextUtils.isEmpty(info)) {
            float textWidth = mTextPaint.measureText(info);
            textHeight = mFontMetrics.bottom - mFontMetrics.top;
            descent = mFontMetrics.descent;
            // Text is centred across the box width; the baseline is the box middle minus descent
            // plus half the text height, which centres the glyphs vertically.
            canvas.drawText(info, mLatitudeRect.left + (mDrawRectW - textWidth) / 2, mLatitudeRect.top + mDrawRectH / 2 - descent + textHeight / 2, mTextPaint);
        }

    }

    /**
     * 画X轴方向数据框
     * @param boundary
     * @param x
     * @param y
     * @param canvas
     */
    private void drawLongitudeRect(int boundary, float x, float y, Canvas canvas) {
        // Turns the scrolled x into an entry index by whole cells: startX 0, cellWidth 4 and x 42
        // give index 10.
        int crossIndex = (int) ((startX + x) / cellWidth);
        if (crossIndex < showNumber) {
            BaseChartEntry chartEntry = mValueDataSet.getChartEntryByIndex(crossIndex);
            // Only time-share entries carry a display time; other entry types and empty times draw
            // nothing.
            if (chartEntry instanceof TimeShareChartEntry) {
                String showTime = ((TimeShareChartEntry)chartEntry).getShowTime();
                if (!TextUtils.isEmpty(showTime)) {
                    float drawStartX = x - mDrawRectW / 2;
                    float drawEndX = x + mDrawRectW / 2;
                    // Centred on x, the box spans from 10% to 90% of the padding band below
                    // boundary.
                    mLongitudeRect.set(drawStartX, boundary + padding * 0.1f, drawEndX, boundary + padding * 0.9f);
                    // Clamping shifts the box to stay fully on screen while keeping it mDrawRectW
                    // wide.
                    if (mLongitudeRect.left < 0) {
                        mLongitudeRect.left = 0;
                        mLongitudeRect.right = mDrawRectW;
                    }
                    if (mLongitudeRect.right > width) {
                        mLongitudeRect.right = width;
                        mLongitudeRect.left = width - mDrawRectW;
                    }
                    float drawTextW = mTextPaint.measureText(showTime);
                    textHeight = mFontMetrics.bottom - mFontMetrics.top;
                    descent = mFontMetrics.descent;
                    // Baseline centred in the padding band below boundary.
                    float drawTextH = boundary + padding / 2 - descent + textHeight / 2;
                    canvas.drawRoundRect(mLongitudeRect, 5, 5, mRectInfoPaint);
                    canvas.drawText(showTime, mLongitudeRect.left + (mDrawRectW - drawTextW) / 2, drawTextH, mTextPaint);
                }
            }
        }
    }

    /**
     * 设置 十字光标颜色
     * @param lineColor    十字线颜色
     * @param infoBgColor  信息区域背景颜色
     * @param textColor   文字颜色
     */
    public void setCrossLineColor(int lineColor, int infoBgColor, int textColor ) {
        // Paints are recoloured at once, so the new colours apply from the next draw.
        this.mLineColor = lineColor;
        this.mRectInfoColor = infoBgColor;
        this.mTextColor = textColor;

        mLinePaint.setColor(mLineColor);
        mRectInfoPaint.setColor(mRectInfoColor);
        mTextPaint.setColor(mTextColor);
    }
    /**
     * mDrawRect, mMainRect and mSubRect are read on every visible draw, so all three must be set
     * before the crosshair is shown.
     */
    public void setDrawRect(Rect mDrawRect) {
        this.mDrawRect = mDrawRect;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void addCrossLineCallBack(CrossLineCallBack crossLineCallBack){
        this.lineCallBack = crossLineCallBack;
    }

    /**
     * Chooses the draw path in onDraw; the default CUSTOMIZE draws no lines.
     */
    public void setChartType(@NonNull BaseRender.ChartType chartType) {
        this.chartType = chartType;
    }

    /**
     * 主图的最大值
     * @param minValue
     * @param maxValue
     */
    public void setMainExtremeValue(double minValue, double maxValue) {
        // The stored range is widened to cover the whole main rectangle including its top and
        // bottom padding, matching the pixel-to-value map in the draw methods.
        mainMaxValue = maxValue;
        mainMinValue = minValue;
        if (paddingMainBottom > 0.0f || paddingMainTop > 0.0f) {
            // averageValue is value per pixel of the unpadded height: min 10, max 20, rect height
            // 220 and paddings 10 and 10 give 10 / 200 = 0.05, so the range becomes 9.5 to 20.5.
            // setMainRect and the padding setters must run before this.
            double averageValue = (mainMaxValue - mainMinValue) / (mMainRect.bottom - mMainRect.top - paddingMainBottom - paddingMainTop);
            mainMaxValue += paddingMainTop * averageValue;
            mainMinValue -= paddingMainBottom * averageValue;
        }
    }

    /**
     * 副图的最大值
     * @param minValue
     * @param maxValue
     */
    public void setSubExtremeValue(double minValue, double maxValue) {
        subMaxValue = maxValue;
        subMinValue = minValue;
        // Same widening for the sub area, reading mSubRect and the sub paddings, which must be set
        // first.
        if (paddingSubBottom > 0.0f || paddingSubTop > 0.0f) {
            double averageValue = (subMaxValue - subMinValue) / (mSubRect.bottom - mSubRect.top - paddingSubBottom - paddingSubTop);
            subMaxValue += paddingSubTop * averageValue;
            subMinValue -= paddingSubBottom * averageValue;
        }
    }

    public void setDataValueSet(T mValueDataSet) {
        this.mValueDataSet = mValueDataSet;
    }

    public double getPaddingMainLeft() {
        return paddingMainLeft;
    }

    public void setPaddingMainLeft(double paddingMainLeft) {
        this.paddingMainLeft = paddingMainLeft;
    }

    public double getPaddingMainRight() {
        return paddingMainRight;
    }

    public void setPaddingMainRight(double paddingMainRight) {
        this.paddingMainRight = paddingMainRight;
    }

    public double getPaddingMainTop() {
        return paddingMainTop;
    }

    public void setPaddingMainTop(double paddingMainTop) {
        this.paddingMainTop = paddingMainTop;
    }

    public double getPaddingMainBottom() {
        return paddingMainBottom;
    }

    public void setPaddingMainBottom(double paddingMainBottom) {
        this.paddingMainBottom = paddingMainBottom;
    }

    public double getPaddingSubLeft() {
        return paddingSubLeft;
    }

    public void setPaddingSubLeft(double paddingSubLeft) {
        this.paddingSubLeft = paddingSubLeft;
    }

    public double getPaddingSubRight() {
        return paddingSubRight;
    }

    public void setPaddingSubRight(double paddingSubRight) {
        this.paddingSubRight = paddingSubRight;
    }

    public double getPaddingSubTop() {
        return paddingSubTop;
    }

    public void setPaddingSubTop(double paddingSubTop) {
        this.paddingSubTop = paddingSubTop;
    }

    public double getPaddingSubBottom() {
        return paddingSubBottom;
    }

    public void setPaddingSubBottom(double paddingSubBottom) {
        this.paddingSubBottom = paddingSubBottom;
    }

    /**
     * Must be in the same pixel units as the touch x, since the two are added before dividing by
     * cellWidth.
     */
    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setCellWidth(float cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public void setMainRect(Rect mainRect) {
        this.mMainRect = mainRect;
    }

    public void setSubRect(Rect subRect) {
        this.mSubRect = subRect;
    }

    public boolean isCanShowCrossLine() {
        return canShowCrossLine;
    }

    /**
     * Setting true makes the next draw show the crosshair at the last recorded touch.
     */
    public void setCanShowCrossLine(boolean canShowCrossLine) {
        this.canShowCrossLine = canShowCrossLine;
    }
}
