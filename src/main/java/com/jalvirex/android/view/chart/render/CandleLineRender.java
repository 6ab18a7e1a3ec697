/*
 * Renders price candles on a canvas, one entry per onDraw call, mapping open, close, high and low
 * prices to y coordinates between the inherited minValue and maxValue. On the first call of a pass
 * (index equal to startIndex) it clears the high and low label flags and paints up to three
 * unfilled price gaps behind the candles. After that, every call draws one wick and one body. The
 * first candle in a pass whose high equals maxValue, and the first whose low equals minValue, get
 * an icon and a formatted price label. Colors and hollow style come from the setters and are
 * applied per candle.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.data.LineChartDataSet;
import com.jalvirex.android.view.chart.data.LineChartEntry;

/**
 * K线绘制器
 */
public class CandleLineRender extends BaseRender<LineChartDataSet> {
    /**
     * Reused for each candle to avoid allocation: the y of the high, body top, body bottom and
     * low, in that order.
     */
    private float[] drawCache = new float[4];

    /**
     * ARGB colors for rising and falling candles, replaced by setColor.
     */
    private int upColor = 0xFFFF322E;
    private int downColor = 0xFF2EFF2E;

    private Paint mRectPaint;
    private Paint.Style paintStyle = Paint.Style.FILL;

    /**
     * When false, rising candles (and flat ones with non-negative change) are outlined instead of
     * filled, and their wick skips the body.
     */
    private boolean isFill = true;

    private RectF candleRectF;

    private Paint textPaint = null;
    private Paint.FontMetrics fm;
    /**
     * Reset at the start of each pass so only one high label and one low label are drawn per pass,
     * on the first matching candle.
     */
    private boolean isHadDrawHeightPrice = false;   // 是否画过最高价
    private boolean isHadDrawLowPrice = false;      // 是否画过最低价

    private Bitmap mKChartIconLeft;
    private Bitmap mKChartIconRight;

    private RectF qkRect;
    /**
     * Upper limit on gap rectangles drawn in one pass.
     */
    private final int DEFAULT_QK_NUMBER = 3;// 默认绘制3个跳空
    private Paint qkPaint = null;

    public CandleLineRender(Context context) {
        super(context);
        init();
    }

    @Override
    protected void init() {
        // One 1.5dp stroke width is shared by the candle, text and gap paints.
        float strokeWidth = ScreenUtils.dp2px(mContext, 1.5f);
        candleRectF =   new RectF();
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(false);
        mRectPaint.setStrokeWidth(strokeWidth);
        mRectPaint.setStyle(paintStyle);

        mPriceOffset = (int)ScreenUtil.dpToPx(mContext, 3);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(false);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(ScreenUtil.dpToPx(mContext, 10));
        textPaint.setColor(0xFF666666);
        // Metrics are read once after the text size is set; drawMinRect uses the ascent to place
        // the low label below its point.
        fm = new Paint.FontMetrics();
        textPaint.getFontMetrics(fm);

        qkRect =  new RectF();
        qkPaint = new Paint();
        qkPaint.setAntiAlias(false);
        qkPaint.setStrokeWidth(strokeWidth);
        qkPaint.setColor(0xFFDDDDDD);

        // Icons are decoded once here and reused on every draw; the left icon goes with labels to
        // the right of a candle and the right icon with labels to its left.
        mKChartIconLeft = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.hq_kchart_height_icon_left);
        mKChartIconRight = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.hq_kchart_height_icon_right);
    }

    @Override
    public void onDraw(int startIndex, int lastIndex, int index, Canvas canvas) {
        // Gaps are drawn first so the candles painted afterwards cover them.
        if (startIndex == index) {
            isHadDrawHeightPrice = false;
            isHadDrawLowPrice = false;
            drawQkLine(startIndex, lastIndex, canvas);
        }

        LineChartEntry kLineChartEntry = mValueDataSet.getChartEntryByIndex(index);
        // A null entry leaves its cell empty; later candles still take their cell from index minus
        // startIndex.
        if (kLineChartEntry != null)
            drawCandle(kLineChartEntry, startIndex, lastIndex, index, canvas);
    }

    /**
     * Holds open, close, high, low, body top (larger of open and close) and body bottom (smaller),
     * filled in drawCandle.
     */
    private double[] priceCache = new double[6];

    private void drawCandle(LineChartEntry lineChartEntry, int startIndex, int lastIndex, int i, Canvas canvas) {
        drawScreenIndex = i - startIndex;
        priceCache[0] = lineChartEntry.getOpenPrice();
        priceCache[1] = lineChartEntry.getClosePrice();
        priceCache[2] = lineChartEntry.getHighPrice();
        priceCache[3] = lineChartEntry.getLowPrice();
        priceCache[4] = priceCache[0] > priceCache[1] ? priceCache[0] : priceCache[1];
        priceCache[5] = priceCache[0] > priceCache[1] ? priceCache[1] : priceCache[0];

        // Clamps the body bottom at the axis minimum so the body does not extend below it; the
        // wick ends are not clamped.
        if (priceCache[5] < minValue)
            priceCache[5] = minValue;

        double tempValue = (maxValue - minValue);
        double tempHeight = (height - paddingBottom - paddingTop);

        // y = (1 - (price - min) / (max - min)) * plot height + paddingTop, so higher prices get
        // smaller y. For min 10, max 20, plot height 100 and paddingTop 5, a price of 15 maps to
        // 0.5 * 100 + 5 = 55.
        drawCache[0] = (float) (1 - (priceCache[2] - minValue) / tempValue) * (float) tempHeight + (float) paddingTop;
        drawCache[1] = (float) (1 - (priceCache[4] - minValue) / tempValue) * (float) tempHeight + (float)paddingTop;
        drawCache[2] = (float) (1 - (priceCache[5] - minValue) / tempValue) * (float) tempHeight + (float)paddingTop;
        drawCache[3] = (float) (1 - (priceCache[3] - minValue) / tempValue) * (float) tempHeight + (float)paddingTop;

        // 画笔颜色
        if (priceCache[1] == priceCache[0]) {
            // With open equal to close, the sign of getChangePre decides: zero or positive uses
            // the rising color and style, negative uses the falling color, always filled.
            if (lineChartEntry.getChangePre() >= 0) {
                mRectPaint.setColor(upColor);
                if (isFill)
                    mRectPaint.setStyle(Paint.Style.FILL);
                else
                    mRectPaint.setStyle(Paint.Style.STROKE);
            } else {
                mRectPaint.setColor(downColor);
                mRectPaint.setStyle(Paint.Style.FILL);
            }
        } else if (priceCache[1] > priceCache[0]) {
            // Rising candle; the falling branch below is filled whatever isFill says.
            mRectPaint.setColor(upColor);
            if (isFill)
                mRectPaint.setStyle(Paint.Style.FILL);
            else
                mRectPaint.setStyle(Paint.Style.STROKE);
        } else {
            mRectPaint.setColor(downColor);
            mRectPaint.setStyle(Paint.Style.FILL);
        }

        // Both body ys are NaN, for example, when maxValue equals minValue and the body prices
        // equal minValue, since 0/0 gives NaN; the bar then sits at half the view height, one
        // stroke width tall.
        if (Double.isNaN(drawCache[1]) && Double.isNaN(drawCache[2])) {
            candleRectF.set(
                    drawScreenIndex * cellWidth + space,
                    height / 2.0f,
                    (drawScreenIndex + 1) * cellWidth - space,
                    height / 2.0f + mRectPaint.getStrokeWidth());

        } else if (drawCache[1] == drawCache[2]) {
            // A flat body would have zero height, so it is drawn the stroke width plus 4 pixels
            // tall to stay visible.
            candleRectF.set(
                    startX + (drawScreenIndex * cellWidth + space),
                    drawCache[1],
                    startX + ((drawScreenIndex + 1) * cellWidth - space),
                    drawCache[2] + mRectPaint.getStrokeWidth() + 4);

        } else {
            // The body spans the cell minus space on each side: for cellWidth 10 and space 2 at
            // screen index 3, x runs from startX + 32 to startX + 38.
            candleRectF.set(
                    startX + (drawScreenIndex * cellWidth + space),
                    drawCache[1],
                    startX + ((drawScreenIndex + 1) * cellWidth - space),
                    drawCache[2]);

        }
        // The wick x is the center of the cell.
        float fStartX = startX + drawScreenIndex * cellWidth + cellWidth / 2;
        if (isFill) {
            // The filled body drawn next covers the middle of this full-height wick.
            canvas.drawLine(fStartX, drawCache[0], fStartX, drawCache[3], mRectPaint);
        } else {
            // A hollow body would show a wick through its outline, so the wick is split into the
            // part above and the part below the body.
            canvas.drawLine(fStartX, drawCache[0], fStartX, drawCache[1], mRectPaint);
            canvas.drawLine(fStartX, drawCache[2], fStartX, drawCache[3], mRectPaint);
        }
        canvas.drawRect(candleRectF, mRectPaint);
        // Half the visible count: startIndex 10 and lastIndex 51 give 20, so candles at screen
        // index 0 to 20 put their label to the right and later ones to the left.
        int showMidNumber = (lastIndex - startIndex) / 2;
        //绘制最高价（区间）点
        if (priceCache[2] == maxValue && !isHadDrawHeightPrice) {
            // Exact equality with maxValue means only a candle whose high is the axis maximum gets
            // the label.
            isHadDrawHeightPrice = true;
            drawMaxRect(canvas, showMidNumber, drawScreenIndex, priceCache[2], fStartX, drawCache[0]);
        }

        //绘制最低价
        if (priceCache[3] == minValue && !isHadDrawLowPrice) {
            isHadDrawLowPrice = true;
            drawMinRect(canvas, showMidNumber, drawScreenIndex, priceCache[3], fStartX, drawCache[3]);
        }
    }

    /**
     * Gap in pixels (3dp) between an icon and its label text.
     */
    private int mPriceOffset;

    /**
     * 绘制最高价（区间）点
     */
    private void drawMaxRect(Canvas canvas, int showMidNumber, int drawScreenIndex, double maxValue, float fStartX,
            float fStartY) {
        // The maxValue parameter shadows the field; it holds the candle's high.
        String valueStr = NumberUtils.format(maxValue, stockType);
        float stringWidth = textPaint.measureText(valueStr);//字符串宽度
        // The icon's bottom sits half an icon height above the high point, with the text baseline
        // at that same height, so the label sits just above the wick tip.
        if (showMidNumber >= drawScreenIndex) {

            // 最高价在显示区间左侧 --> 显示在蜡烛右侧
            canvas.drawBitmap(mKChartIconLeft, fStartX, fStartY - 1.5f * mKChartIconLeft.getHeight(), textPaint);
            canvas.drawText(valueStr, mPriceOffset + fStartX + mKChartIconLeft.getWidth(), fStartY - mKChartIconLeft
                    .getHeight() / 2f, textPaint);
        } else { // 最高价在显示区间右侧 --> 蜡烛左侧
            // Mirror of the right-side layout: the icon ends at the wick x, and the text ends
            // mPriceOffset pixels before the icon, using its measured width.
            canvas.drawBitmap(mKChartIconRight, fStartX - mKChartIconRight.getWidth(),
                    fStartY - 1.5f * mKChartIconRight.getHeight(), textPaint);

            canvas.drawText(valueStr, fStartX - mKChartIconRight.getWidth() - mPriceOffset - stringWidth, fStartY
                    - mKChartIconRight.getHeight() / 2f, textPaint);
        }
    }

    /**
     * 绘制最低价（区间）点
     */
    private void drawMinRect(Canvas canvas, int showMidNumber, int drawScreenIndex, double minValue, float fStartX,
            float fStartY) {
        // The minValue parameter shadows the field; it holds the candle's low.
        String valueStr = NumberUtils.format(minValue, stockType);
        float stringWidth = textPaint.measureText(valueStr);
        // Ascent is negative in font metrics, so its magnitude serves as the text height, putting
        // the baseline that far below the low point.
        float textHeight = Math.abs(fm.ascent);
        // The icon's top starts half an icon height below the low point.
        if (showMidNumber >= drawScreenIndex) {
            // 最低价在显示区间左侧 --> 蜡烛右侧
            canvas.drawBitmap(mKChartIconLeft, fStartX, fStartY + mKChartIconLeft.getHeight() / 2f, textPaint);

            canvas.drawText(valueStr, mPriceOffset +fStartX + mKChartIconLeft.getWidth(), fStartY + 1 * textHeight,
                    textPaint);

        } else { // 最低价在显示区间右侧 --> 蜡烛左侧
            // Same left-side placement as in drawMaxRect, with the icon and text below the point.
            canvas.drawBitmap(mKChartIconRight, fStartX - mKChartIconRight.getWidth(),
                    fStartY + mKChartIconRight.getHeight() / 2f, textPaint);

            canvas.drawText(valueStr, fStartX - mKChartIconRight.getWidth() - mPriceOffset - stringWidth, fStartY
                    + textHeight, textPaint);
        }
    }


    /**
     * 区间绘制跳空信息（默认绘制3根）
     */

    private void drawQkLine(int startIndex, int lastIndex, Canvas canvas) {
        // A gap needs two entries to compare.
        if (mValueDataSet.getDataSize() > 1) {
            int drawQkNum = 0;
            float tempHeight = (float)(height - paddingBottom - paddingTop);
            LineChartEntry lastLineChartEntry;
            LineChartEntry nowLineChartEntry;
            // Walks leftward from the right end of the range, comparing each entry with the one
            // before it, so the gaps found first are the most recent; it stops at index 0 or once
            // DEFAULT_QK_NUMBER gaps are drawn.
            for (int k = lastIndex - 1; k >= startIndex; k--) {
                if (k - 1 >= 0) {
                    lastLineChartEntry = mValueDataSet.getChartEntryByIndex(k - 1);
                    nowLineChartEntry = mValueDataSet.getChartEntryByIndex(k);

                } else {
                    break;
                }
                if (drawQkNum >= DEFAULT_QK_NUMBER) {// 达到3个不再绘制
                    break;
                }
                // Inset in pixels applied to the top and bottom of each gap rectangle.
                int queKouPadding = 2;
                // Down gap: the previous low is above the current high. With previous low 12.0,
                // current high 11.5 and later highs 11.8 and 11.9, qkMaxPrice ends at 11.9; no
                // later high reaches 12.0, so the band from 12.0 to 11.9 is drawn.
                if (lastLineChartEntry.getLowPrice() > nowLineChartEntry.getHighPrice()){// 区间向下跳空
                    boolean isLowQK = true;
                    double qkMaxPrice = nowLineChartEntry.getHighPrice();
                    // Scans from k to lastIndex - 1 tracking the highest high; the gap counts as
                    // filled once any high reaches the previous low.
                    for (int j = k; j < lastIndex; j++) {// 如果后面有比它高的就跳过
                        LineChartEntry nowBeanJ = mValueDataSet.getChartEntryByIndex(j);
                        if(!(qkMaxPrice > nowBeanJ.getHighPrice())) {//大于当前值就不再是最大值
                            qkMaxPrice = nowBeanJ.getHighPrice();
                        }
                        if(lastLineChartEntry.getLowPrice() <= nowBeanJ.getHighPrice()) {//维持不了跳空
                            isLowQK = false;
                            break;
                        }
                    }
                    if (isLowQK) {

                        int drawIndex = k - startIndex;
                        float leftX = drawIndex * cellWidth + space;
                        // The band runs from the gap candle's left edge out to the view width.
                        float rightX = width;
                        // The top edge is the previous low and the bottom edge the highest later
                        // high, both mapped like candle prices.
                        float leftY = (float)(1 - (lastLineChartEntry.getLowPrice() - minValue)
                                / (maxValue - minValue)) * tempHeight + (float)paddingTop;
                        float rightY = (float)(1 - (qkMaxPrice - minValue)
                                / (maxValue - minValue)) * tempHeight + (float)paddingTop;

                        qkRect.set(startX + leftX, queKouPadding + leftY, rightX, rightY
                                - queKouPadding);
                        canvas.drawRect(qkRect, qkPaint);
                        drawQkNum++;
                    }
                } else if (lastLineChartEntry.getHighPrice() < nowLineChartEntry.getLowPrice()) {// 到达点向上跳空
                    // Up gap: the previous high is below the current low; this mirrors the down
                    // case, tracking the lowest later low.
                    boolean isLowQK = true;
                    double qkminprice = nowLineChartEntry.getLowPrice();
                    // The gap counts as filled once any low falls to the previous high or below.
                    for (int j = k; j < lastIndex; j++) {// 如果后面有比它低的就跳过
                        LineChartEntry nowBeanJ = mValueDataSet.getChartEntryByIndex(j);
                        if(!(qkminprice < nowBeanJ.getLowPrice())){//小于当前就不再是最小值
                            qkminprice = nowBeanJ.getLowPrice();
                        }
                        if(lastLineChartEntry.getHighPrice() >= nowBeanJ.getLowPrice()) {//维持不了跳空
                            isLowQK = false;
                            break;
                        }
                    }
                    if (isLowQK) {
                        int drawIndex = k - startIndex;
                        float leftX = drawIndex * cellWidth + space;
                        float rightX = width;
                        // Here the higher price, qkminprice, gives the smaller y, so leftY is the
                        // top edge and the previous high is the bottom edge.
                        float rightY = (float)(1 - (lastLineChartEntry.getHighPrice() - minValue)
                                / (maxValue - minValue)) *  tempHeight + (float)paddingTop;
                        float leftY = (float)(1 - (qkminprice - minValue)
                                / (maxValue - minValue)) *  tempHeight + (float)paddingTop;

                        qkRect.set(startX + leftX, queKouPadding + leftY, rightX, rightY
                                - queKouPadding);
                        canvas.drawRect(qkRect, qkPaint);
                        drawQkNum++;

                    }
                }
            }
        }
    }


    /**
     * Colors are applied per candle in drawCandle, so new values show on the next draw.
     */
    public void setColor(int upColor, int downColor) {
        this.upColor = upColor;
        this.downColor = downColor;
    }

    /**
     * Sets the paint style directly; drawCandle also sets a style on each candle from isFill and
     * the price direction.
     */
    public void setFill(Paint.Style paintStyle) {
        this.paintStyle = paintStyle;
        mRectPaint.setStyle(paintStyle);
    }

    /**
     * Hollow mode affects only rising candles and flat candles with non-negative change.
     */
    public void setFill(boolean isFill) {
        this.isFill = isFill;
    }
}
