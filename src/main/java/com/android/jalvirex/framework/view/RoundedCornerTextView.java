/*
 * TextView that paints two rounded rectangles beneath its text: a background color and an overlay
 * color. Both start at 0, which is fully transparent, so nothing shows until a setter is called.
 */
package com.android.jalvirex.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角背景的 TextView：先画圆角背景色，再画一层前景色（如按下时的半透明遮罩），最后画文字
 */
public class RoundedCornerTextView extends TextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;
    private int mBgColor = 0;
    private int mFgColor = 0;

    public RoundedCornerTextView(Context context) {
        this(context, null);
    }

    public RoundedCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is fixed at 5 dp, e.g. 10 px at density 2.
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    public void setRoundedCornerBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setRoundedCornerFgColor(int color) {
        mFgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect and paint are reused across frames, so drawing allocates nothing.
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mBgColor);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        mPaint.setColor(mFgColor);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        // super draws the text last, so it stays above both color layers.
        super.onDraw(canvas);
    }
}
