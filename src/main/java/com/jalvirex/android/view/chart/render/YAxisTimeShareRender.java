/*
 * Draws vertical grid lines spaced evenly across the width, plus bottom labels at the first,
 * middle and last lines, all on one baseline below the area. The label list, paints, metrics, size
 * and padding are inherited from the base style class.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;

/**
 * @description: y轴分时渲染
 */
public class YAxisTimeShareRender extends BaseAxisRenderStyle {

    private float textHeight;
    private float descent;
    private float itemWidth;//每个间隔的宽度
    private float drawItemWidth;
    private float drawHeight;

    public YAxisTimeShareRender(@NonNull Context mContext, boolean isMainRender) {
        super(mContext, isMainRender);
    }

    @Override
    public void onDraw(int position, Canvas canvas) {
        drawBottomStr(canvas);
    }

    /**
     * 绘制底部字符串
     *
     * @param canvas
     */
    private void drawBottomStr(Canvas canvas) {
        if (null != mBottomStr && mBottomStr.size() > 0) {
            int size = mBottomStr.size();
            textHeight = mFontMetrics.bottom - mFontMetrics.top;
            descent = mFontMetrics.descent;
            // Example: a width of 600 and five labels give 150, so lines fall at x 0, 150, 300,
            // 450 and 600; label 0 starts at 0, label 4 ends at 600, and label 2 is centred on
            // 300.
            itemWidth = (width / (1.0f * (size - 1)));
            // Half the padding below the height, adjusted by descent and half the text height,
            // centres the text in that band.
            drawHeight = height + padding / 2.0f - descent + textHeight / 2 + mDrawRect.top;

            for (int i = 0; i < size; i++) {
                drawItemWidth = itemWidth * i;
                if (i == 0) {
                    canvas.drawText(mBottomStr.get(i), drawItemWidth, drawHeight, mTextPaint);
                } else if (i == size - 1) {
                    String drawStr = mBottomStr.get(i);
                    float drawStrW = mTextPaint.measureText(drawStr);
                    canvas.drawText(drawStr, drawItemWidth - drawStrW, drawHeight, mTextPaint);
                } else if (i == (size - 1) / 2) {
                    String drawStr = mBottomStr.get(i);
                    float drawStrW = mTextPaint.measureText(drawStr);
                    canvas.drawText(drawStr, drawItemWidth - drawStrW / 2, drawHeight, mTextPaint);
                }
                // Each index gets a full-height line from the rectangle's bottom to its top.
                canvas.drawLine(drawItemWidth, mDrawRect.bottom, drawItemWidth, mDrawRect.top, mLinePaint);
            }
        }
    }
}
