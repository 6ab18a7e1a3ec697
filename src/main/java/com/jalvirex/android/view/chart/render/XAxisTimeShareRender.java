/*
 * Draws horizontal grid lines spaced evenly from the top of the drawing area down through the full
 * height. Value labels sit on the top, middle and bottom lines: left labels at x 0 and optional
 * right labels right-aligned at the width. The label lists, paints, font metrics, width and height
 * are inherited from the base style class and must be filled before onDraw.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * @description: x轴渲染
 */
public class XAxisTimeShareRender extends BaseAxisRenderStyle {

    private float textHeight;
    private float descent;
    private float itemHeight; //每个间隔的高度
    /**
     * The top label uses the up color and the bottom label uses the down color; setColors replaces
     * all three.
     */
    private int mUpColor = 0x0ff00000, mDownColor = 0x0ff00000; //涨跌时标签颜色
    private int mNorColor = 0xff000000; //平时标签颜色

    public XAxisTimeShareRender(@NonNull Context mContext, boolean isMainRender) {
        super(mContext, isMainRender);
    }

    @Override
    public void onDraw(int position, Canvas canvas) {
        drawLeftStr(canvas);
    }

    /**
     * 绘制左边字符串和比例分割线
     * @param canvas
     */
    private void drawLeftStr(Canvas canvas) {
        if (null != mLeftStr && mLeftStr.size() > 0) {
            int size = mLeftStr.size();
            // Right labels are drawn only when their list is exactly as long as the left one, so
            // each index pairs up.
            boolean isDrawRight = null != mRightStr && mRightStr.size() == size;
            textHeight = mFontMetrics.bottom - mFontMetrics.top;
            descent = mFontMetrics.descent;
            // Example: a height of 300 and five labels give an itemHeight of 75, with lines at 0,
            // 75, 150, 225 and 300 below the top.
            itemHeight = (height / (1.0f * (size - 1)));
            for (int i = 0; i < size; i++) {
                String str = mLeftStr.get(i);
                if (!TextUtils.isEmpty(str)) {
                    // Only indexes 0, size - 1 and (size - 1) / 2 get labels, and the rest get
                    // only a line; with four labels, integer division makes the middle index 1.
                    if (i == 0) {
                        mTextPaint.setColor(mUpColor);
                        if (isDrawRight) {
                            String rightStr = mRightStr.get(i);
                            if (!TextUtils.isEmpty(rightStr)) {
                                float textW = mTextPaint.measureText(rightStr);
                                // Adding 0.05 of a step plus half the text height moves the top
                                // label below its line, so the text stays inside the area.
                                canvas.drawText(rightStr, width - textW, itemHeight * (i + 0.05f) + textHeight / 2 + mDrawRect.top, mTextPaint);
                            }
                        }
                        canvas.drawText(str, 0, itemHeight * (i + 0.05f) + textHeight / 2 + mDrawRect.top, mTextPaint);
                    } else if (i == size - 1) {
                        mTextPaint.setColor(mDownColor);
                        if (isDrawRight) {
                            String rightStr = mRightStr.get(i);
                            if (!TextUtils.isEmpty(rightStr)) {
                                float textW = mTextPaint.measureText(rightStr);
                                // The baseline sits 0.05 of a step above the bottom line, so the
                                // label rests just above it.
                                canvas.drawText(rightStr, width - textW, itemHeight * (i - 0.05f) + mDrawRect.top, mTextPaint);
                            }
                        }
                        canvas.drawText(str, 0, itemHeight * (i - 0.05f) + mDrawRect.top, mTextPaint);
                    } else if (i == (size - 1) / 2) {
                        mTextPaint.setColor(mNorColor);
                        if (isDrawRight) {
                            String rightStr = mRightStr.get(i);
                            if (!TextUtils.isEmpty(rightStr)) {
                                float textW = mTextPaint.measureText(rightStr);
                                // Subtracting descent and adding half the text height centres the
                                // middle label on its line.
                                canvas.drawText(rightStr, width - textW, itemHeight * (i - 0.01f) - descent + textHeight / 2 + mDrawRect.top, mTextPaint);
                            }
                        }
                        canvas.drawText(str, 0, itemHeight * (i - 0.01f) - descent + textHeight / 2 + mDrawRect.top, mTextPaint);
                    }
                }
                // A line is drawn for every index, even where the label is empty or skipped.
                float realInteral = itemHeight * i + mDrawRect.top;
                canvas.drawLine(0, realInteral, width, realInteral, mLinePaint);
            }
        }
    }

    public void setColors(int upColor, int downColor, int norColor) {
        mUpColor = upColor;
        mDownColor = downColor;
        mNorColor = norColor;
    }

}
