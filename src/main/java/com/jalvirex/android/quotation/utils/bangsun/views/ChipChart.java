/*
 * Draws a chip-distribution chart: a framed area in which each price level is a horizontal bar
 * whose length is its volume share relative to the largest share, with price labels at the right
 * and a percentage scale underneath. Callers push string data through setChipMap, setAveragePrice,
 * setNowPrice and setMaxMinPrice and then call invalidate, since none of these setters redraw.
 * onDraw draws the frame, then the bars, then the text. The order matters because drawChip stores
 * the average row's Y in mAveragePriceCenterY, which drawText reads in the same pass.
 */
package com.jalvirex.android.quotation.utils.bangsun.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 帮先：筹码分布控件
 * 目前是通过代码计算，分开赋值显示的
 * 提供设置各个部分的公开方法，请在init方法后，手动调用invalidate进行绘制
 */

public class ChipChart extends View {

    private int mLineColor;//线的颜色
    private int mTextColor;//文字颜色
    private int mAverageColor;//平均线颜色
    private int mHoldColor;//获利盘颜色
    private int mProfitColor;//套牢盘颜色
    private int mMainChipColor;//主筹码颜色(中投)
    /**
     * Set from the map size in setChipMap; zero makes drawChip draw nothing.
     */
    private int mChipListCount;//筹码价格列表总数
    private float mPriceTextSize;//价格文字尺寸
    private float mRateTextSize;//比例文字尺寸
    private float width;//控件宽度
    private float height;//控件整体高度
    private float mChipViewHeight;//筹码展示面积高度
    private float mBottomTextHeight;//底部文字高度
    /**
     * Written only when a row's price equals the average price; otherwise it keeps its previous
     * value, initially 0.
     */
    private float mAveragePriceCenterY;//平均价格行Y轴位置
    private int mLineColorID;
    private int mTextColorID;

    private String mNowPrice = "";//当前价格
    private String mMaxPrice = "";//最高价格
    private String mMinPrice = "";//最低价格
    private String mAveragePrice = "";//平均价格
    private String mMaxVolumeRate = ""; //最大成交比例
    /**
     * Insertion order matters: setChipMap treats the first key as the highest price and the last
     * key as the lowest price. Each value must hold two parts joined by "_", because drawChip
     * reads both parts.
     */
    private LinkedHashMap<String, String> mChipMap = new LinkedHashMap<>();//筹码分布数据 格式 价格<key>,成交量比例_中投成交量比例<value>

    private Paint mLineAndTextPaint;//线和文字画笔
    private Paint mChipPaint;// 筹码画笔


    public ChipChart(Context context) {
        this(context, null);
    }

    public ChipChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipChart);
            mLineColorID = typedArray.getResourceId(R.styleable.ChipChart_lineColor, 0);
            mTextColorID = typedArray.getResourceId(R.styleable.ChipChart_textColor, 0);
            // The colour defaults have no alpha byte, so as ARGB ints they are fully transparent.
            mAverageColor = typedArray.getColor(R.styleable.ChipChart_averageColor, 0x999999);
            mHoldColor = typedArray.getColor(R.styleable.ChipChart_holdColor, 0x999999);
            mProfitColor = typedArray.getColor(R.styleable.ChipChart_profitColor, 0x999999);
            mMainChipColor = typedArray.getColor(R.styleable.ChipChart_mainChipColor, 0x999999);
            mPriceTextSize = typedArray.getDimension(R.styleable.ChipChart_priceTextSize, 30);
            mRateTextSize = typedArray.getDimension(R.styleable.ChipChart_rateTextSize, 24);
            typedArray.recycle();
        }
        // Colours are resolved once here through the skin resources, so they follow the skin that
        // is active at construction.
        mLineColor = SkinCompatResources.getInstance().getColor(mLineColorID);
        mTextColor = SkinCompatResources.getInstance().getColor(mTextColorID);
        // 线和文字画笔
        mLineAndTextPaint = new Paint();
        mLineAndTextPaint.setStyle(Paint.Style.FILL);
        mLineAndTextPaint.setAntiAlias(true);
        mLineAndTextPaint.setStrokeWidth(2f);

        mChipPaint = new Paint();
        mChipPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Reserves a 15dp strip at the bottom for the scale text. For example, a height of 300px
        // at density 2 leaves 300 - 30 = 270px for the bars.
        mBottomTextHeight = ScreenUtils.dp2px(getContext(), 15);
        mChipViewHeight = height - mBottomTextHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRectangle(canvas);
        drawChip(canvas);
        drawText(canvas);
    }


    /**
     * 绘制边框
     *
     * @param canvas
     */
    private void drawRectangle(Canvas canvas) {
        // The top and bottom lines frame only the chart area, while the side lines run to the full
        // height so that they also enclose the scale strip.
        float startX = 0, endX = width;
        float startY = 0, endY = mChipViewHeight;
        mLineAndTextPaint.setColor(mLineColor);
        //上边线
        canvas.drawLine(startX, startY, endX, startY, mLineAndTextPaint);
        //下边线
        canvas.drawLine(startX, endY, endX, endY, mLineAndTextPaint);
        //左边线
        canvas.drawLine(startX, startY, startX, height, mLineAndTextPaint);
        //右边线
        canvas.drawLine(endX, startY, endX, height, mLineAndTextPaint);
    }

    private void drawText(Canvas canvas) {
        //绘制最高最低价和平均价文本
        mLineAndTextPaint.setColor(mTextColor);
        mLineAndTextPaint.setTextSize(mPriceTextSize);
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        mLineAndTextPaint.getFontMetrics(fontMetrics);
        float maxPrice = mLineAndTextPaint.measureText(mMaxPrice);
        float TEXT_MARGIN = 15;
        // The baseline at |ascent| + 15 puts the top of the glyphs about 15px below the top edge.
        // The minimum price sits 15px above the chart area's bottom.
        canvas.drawText("" + mMaxPrice, width - maxPrice - TEXT_MARGIN, Math.abs(fontMetrics.ascent) + TEXT_MARGIN, mLineAndTextPaint);
        float minPrice = mLineAndTextPaint.measureText(mMinPrice);
        canvas.drawText("" + mMinPrice, width - minPrice - TEXT_MARGIN, mChipViewHeight - TEXT_MARGIN, mLineAndTextPaint);

        mLineAndTextPaint.setColor(mAverageColor);
        float avePriceTextWidth = mLineAndTextPaint.measureText(mAveragePrice);
        // Uses the Y recorded by drawChip in this pass. If no row matched the average, the label
        // lands at the last stored position.
        canvas.drawText(mAveragePrice, width - avePriceTextWidth - TEXT_MARGIN, mAveragePriceCenterY, mLineAndTextPaint);

        mLineAndTextPaint.setColor(mTextColor);
        mLineAndTextPaint.setTextSize(mRateTextSize);
        mLineAndTextPaint.getFontMetrics(fontMetrics);
        // Centres the text vertically in the bottom strip. The ascent is negative, so for example
        // a strip midpoint of 285 with ascent -18 and descent 5 gives 285 + 6.5 = 291.5 as the
        // baseline.
        float centerY = height - mBottomTextHeight / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.drawText("0%", TEXT_MARGIN, centerY, mLineAndTextPaint);
        // The largest rate is stored as a fraction, so it is scaled by 100 and shown with no
        // decimals; for example 0.25 becomes "25%".
        String valueMax = NumberUtils.format(NumberUtils.parseDouble(mMaxVolumeRate) * 100, 0, true) + "%";
        float maxMargin = mLineAndTextPaint.measureText(valueMax);
        canvas.drawText(valueMax, width - maxMargin - TEXT_MARGIN, centerY, mLineAndTextPaint);
        String error = "持仓比例";
        canvas.drawText(error, (width - mLineAndTextPaint.measureText(error)) / 2, centerY, mLineAndTextPaint);
    }


    /**
     * 绘制筹码中投 获利 套牢线
     *
     * @param canvas
     */
    private void drawChip(Canvas canvas) {
        // An empty map has nothing to scale, so nothing is drawn.
        if (mChipListCount == 0) {
            return;
        }
        float nowPrice = NumberUtils.parseFloat(mNowPrice);
        float averPrice = NumberUtils.parseFloat(mAveragePrice);
        float maxVolumeRate = NumberUtils.parseFloat(mMaxVolumeRate);
        float maxPrice = NumberUtils.parseFloat(mMaxPrice);
        float minPrice = NumberUtils.parseFloat(mMinPrice);
        float startX = 0;
        float startY;
        // Both bounds parsing to zero means no price range is set, so the bars are skipped.
        if (maxPrice == minPrice && maxPrice == 0) {
            return;
        }
        Set<String> keys = mChipMap.keySet();
        float itemHeight = mChipViewHeight / mChipListCount;
        int index = 0;
        // x轴最小宽度
        float minWidth = 4;
        for (String key : keys) {
            float price = NumberUtils.parseFloat(key);
            String value = mChipMap.get(key);
            String[] temp = value.split("_");
            float rate = NumberUtils.parseFloat(temp[0]);
            float subRate = NumberUtils.parseFloat(temp[1]);
            // With no positive maximum rate a bar length cannot be scaled, so every row is
            // skipped.
            if (maxVolumeRate == 0) {
                index++;
                continue;
            }
            // The length is proportional to the largest rate. For example, rate 0.05 with a
            // maximum of 0.10 on a 400px width gives 200px.
            float endX = rate / maxVolumeRate * width;
            float subEndX = subRate / maxVolumeRate * width;// 中投线条长度

            // 数值超出最大最小值不显示
            if (price > maxPrice || price < minPrice) {
                continue;
            }

            //计算Y轴坐标， 根据最大最小价格
            startY = (maxPrice - price) / (maxPrice - minPrice) * mChipViewHeight;
            mChipPaint.setStrokeWidth(2);
            // An exact float match with the average price decides both the colour of the row and
            // where the average label goes.
            if (price == averPrice) {
                mChipPaint.setColor(mAverageColor);
                canvas.drawLine(startX, startY, endX, startY, mChipPaint);
                // 取平均价所在的y 坐标
                mAveragePriceCenterY = getDrawTextCenterY(startY, mLineAndTextPaint, mAveragePrice);
            } else {
                // Rows at or above the current price use mProfitColor and rows below it use
                // mHoldColor.
                mChipPaint.setColor(price >= nowPrice ? mProfitColor : mHoldColor);
                canvas.drawLine(startX, startY, endX, startY, mChipPaint);
            }
            // The main-chip bar is drawn over the same row from the second value, so it overlays
            // the start of the full bar.
            mChipPaint.setColor(mMainChipColor);
            canvas.drawLine(startX, startY, subEndX, startY, mChipPaint);
            index++;
        }

    }


    /**
     * Returns the baseline that centres text vertically on viewCentY. It uses the paint's current
     * text size, which during drawChip is the size the previous draw left on mLineAndTextPaint.
     */
    private float getDrawTextCenterY(float viewCentY, Paint paint, String drawStr) {
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.measureText(drawStr);
        paint.getFontMetrics(fontMetrics);
        return viewCentY - (fontMetrics.descent + fontMetrics.ascent) / 2;
    }


    /**
     * Keeps the caller's map and scans it once: the first key becomes the maximum price and the
     * last key the minimum, but only while those are empty. It also keeps the original string of
     * the largest rate. For example, keys "12.00", "11.50", "11.00" give max "12.00" and min
     * "11.00". A single-key map fills only the maximum. If no rate is positive, the previous
     * mMaxVolumeRate stays.
     */
    public void setChipMap(LinkedHashMap<String, String> chipMap) {
        this.mChipMap = chipMap;
        this.mChipListCount = mChipMap.size();

        Set<String> keys = this.mChipMap.keySet();
        int index = 0;
        int maxRateIndex = keys.size() - 1;
        float maxVolumeRate = 0;
        for (String key : keys) {
            if (index == 0) {
                if (VerifyUtils.isEmptyStr(mMaxPrice)) {
                    mMaxPrice = key;
                }
            } else if (index == maxRateIndex) {
                if (VerifyUtils.isEmptyStr(mMinPrice)) {
                    mMinPrice = key;
                }
            }
            index++;
            String value = mChipMap.get(key);
            String[] temp = value.split("_");
            float rate = NumberUtils.parseFloat(temp[0]);
            if (rate > maxVolumeRate) {
                maxVolumeRate = rate;
                mMaxVolumeRate = temp[0];
            }
        }
    }

    public void setAveragePrice(String price) {
        this.mAveragePrice = price;
    }

    public void setNowPrice(String price) {
        this.mNowPrice = price;
    }

    /**
     * A bound that parses to 0 is cleared to "", which lets a later setChipMap fill it from the
     * ends of the map. Non-zero bounds overwrite any bounds taken from the map.
     */
    public void setMaxMinPrice(String maxPrice, String minPrice) {
        if (NumberUtils.parseFloat(maxPrice) == 0) {
            this.mMaxPrice = "";
        } else {
            this.mMaxPrice = ""+maxPrice;
        }
        if (NumberUtils.parseFloat(minPrice) == 0) {
            this.mMinPrice = "";
        } else {
            this.mMinPrice = ""+minPrice;
        }
    }
}
