/*
 * Holds the shared state of an axis renderer: the line and text paints built once in the
 * constructor, the view size and drawing rectangle, and the left, right and bottom label lists.
 * The label lists come either from the setters directly or from a data set, which picks its main
 * or sub lists by the isMain flag. onDraw here draws nothing, so this state is only used by an
 * overriding draw routine. setColor recolors the paints that init creates.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.view.chart.data.BaseDataSet;

import java.util.List;

/**
 * 数据坐标轴基类
 *
 */
public class BaseAxisRenderStyle implements AxisRenderStyle {
    protected Context mContext;
    protected Paint mLinePaint;//网格坐标画笔
    protected Paint mTextPaint;//画左右两侧坐标文字，画时间坐标刻度
    protected Paint.FontMetrics mFontMetrics;//文本的字体度量
    protected int width, height;//View 的原始宽高
    protected Rect mDrawRect;//图形要绘制的区域
    /**
     * Set in init to 20 dp converted to pixels; no method in this class reads it.
     */
    protected float padding;
    protected List<String> mLeftStr;//左侧坐标文字
    protected List<String> mRightStr;//右侧坐标文字
    protected List<String> mBottomStr;//底部坐标文字

    /**
     * Applied to the line paint in init; the text paint gets no color in init, so mTextColor only
     * reaches it through setColor.
     */
    protected int mLineColor = 0xff666666;//坐标画笔颜色
    protected int mTextColor;//文字画笔颜色
    /**
     * Chooses in setValueDataSet between the data set's main and sub label lists.
     */
    protected boolean isMain;

    /**
     * mContext must be assigned before init because init converts dp sizes through it; calling
     * init here means the paints exist before any setter or setColor call.
     */
    public BaseAxisRenderStyle(@NonNull Context context, boolean isMain) {
        mContext = context;
        this.isMain = isMain;
        init();
    }

    @Override
    public void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(mLineColor);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(ScreenUtils.dp2px(mContext, 0.4f));
        mLinePaint.setDither(false);
        // Intervals of 4 on and 4 off, repeated twice, with phase 4, so each line begins at the
        // first gap of the pattern.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4, 4, 4}, 4));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(ScreenUtils.dp2px(mContext, 13));
        mTextPaint.setDither(false);
        // Read once, after the 13 dp text size is set; setColor changes only the color, so these
        // metrics keep matching the paint.
        mFontMetrics = mTextPaint.getFontMetrics();

        padding = ScreenUtils.dp2px(mContext, 20);
    }

    @Override
    public void onDraw(int drawCount, Canvas canvas) {

    }

    @Override
    public void setMeasure(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setDrawRect(Rect drawRect) {
        mDrawRect = drawRect;
    }

    @Override
    public void setDrawLeftData(List<String> drawLeftData) {
        mLeftStr = drawLeftData;
    }

    @Override
    public void setDrawRightData(List<String> drawRightData) {
        mRightStr = drawRightData;
    }

    @Override
    public void setDrawBottomData(List<String> drawBottomData) {
        mBottomStr = drawBottomData;
    }

    @Override
    public void setValueDataSet(BaseDataSet mValueDataSet) {
        // A null data set leaves the current label lists as they were.
        if (mValueDataSet != null) {
            if (isMain) {
                setDrawLeftData(mValueDataSet.getDrawMainLeftData());
                setDrawRightData(mValueDataSet.getDrawMainRightData());
                setDrawBottomData(mValueDataSet.getDrawMainBottomData());
            } else {
                setDrawLeftData(mValueDataSet.getDrawSubLeftData());
                setDrawRightData(mValueDataSet.getDrawSubRightData());
                setDrawBottomData(mValueDataSet.getDrawSubBottomData());
            }
        }
    }

    /**
     * Updates the stored colors and the live paints together, so the next draw uses the new
     * colors.
     */
    public void setColor(int lineColor, int textColor) {
        mLineColor = lineColor;
        mTextColor = textColor;

        mLinePaint.setColor(mLineColor);
        mTextPaint.setColor(mTextColor);
    }
}
