/*
 * Text span that replaces its characters with a pill: a rounded rectangle in one color with the
 * text drawn on top in another. getSize measures the text plus horizontal padding and stores that
 * width, and draw reuses it, so draw depends on getSize having run first.
 */
package com.jalvirex.android.trade_home.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;

public class RoundBackgroundSpan extends ReplacementSpan {
    private final int mBackgroundColor;
    private final int mTextColor;
    private final int mTopBottomPadding;// 上下内边距
    private final int mLeftRightPadding;// 左右内边距
    private final int mRadius;

    /**
     * Width cached by getSize and read by draw.
     */
    private int mSize;

    public RoundBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.mBackgroundColor = backgroundColor;
        this.mTextColor = textColor;
        // Paddings and radius are fixed dp values converted to pixels once, using the context held
        // by the initializer.
        this.mTopBottomPadding = (int) ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(), 4);
        this.mLeftRightPadding = (int) ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(), 10);
        this.mRadius = (int) ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(), 15);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: text measuring 40 px, with 10 dp padding at density 2 (20 px), gives 40 + 2*20
        // = 80 px. fm is left untouched, so the line height still comes from the paint.
        mSize = (int) paint.measureText(text, start, end) + mLeftRightPadding * 2;
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // 绘制圆角矩形背景
        paint.setColor(mBackgroundColor);
        paint.setAntiAlias(true);
        // The rectangle runs from the ascent above baseline y to the descent below it, extended by
        // the vertical padding on each side, so it may reach past the line's top and bottom.
        RectF rect = new RectF(x, y + paint.ascent() - mTopBottomPadding, x + mSize, y + paint.descent()
                + mTopBottomPadding);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // 绘制文字
        paint.setColor(mTextColor);
        // Text starts after the left padding on the original baseline. The paint is left holding
        // the text color afterwards.
        canvas.drawText(text, start, end, x + mLeftRightPadding, y, paint);
    }

}
