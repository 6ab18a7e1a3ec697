/*
 * Small 3x3 dot preview. setPatternPwd reads a digit string, such as
 * LockPatternView.patternToString output, and sets row-major flags. onDraw then fills the flagged
 * dots in the highlight color and draws the others as outlines, all inside a centered square.
 */
package com.android.jalvirex.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设置手势密码时的 3x3 小预览：第一次画出的图案（LockPatternView.patternToString 的字符串）中的点高亮。
 */
public class LockPatternIndicator extends View {

    /**
     * Index i is row i / 3 and column i % 3, matching Cell.getIndex.
     */
    private final boolean[] mHighLight = new boolean[9];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHighLightColor = Color.BLUE;
    private int mNormalColor = Color.LTGRAY;

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorHighLightColor(int color) {
        mHighLightColor = color;
        invalidate();
    }

    /** 按图案字符串高亮对应的点 */
    public void setPatternPwd(String patternPwd) {
        clearLockPatternIndicator();
        if (patternPwd != null) {
            for (int i = 0; i < patternPwd.length(); i++) {
                // E.g. "0124" lights the whole top row plus the center dot; characters outside
                // '0'..'8' are ignored, and repeated digits just set the same flag again.
                int index = patternPwd.charAt(i) - '0';
                if (index >= 0 && index < 9) {
                    mHighLight[index] = true;
                }
            }
        }
        invalidate();
    }

    /** 取消高亮（不重绘，调用方随后 postInvalidate） */
    public void clearLockPatternIndicator() {
        java.util.Arrays.fill(mHighLight, false);
    }

    /** 页面销毁时释放 */
    public void clear() {
        clearLockPatternIndicator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 40 dp; resolveSize keeps an exact size from the parent and caps the
        // default by an at-most limit.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        float cell = size / 3;
        float radius = cell * 0.3f;
        for (int i = 0; i < 9; i++) {
            // E.g. a 120 px square gives 40 px cells and a 12 px radius; index 5 is centered at
            // (100, 60).
            float cx = left + (i % 3) * cell + cell / 2;
            float cy = top + (i / 3) * cell + cell / 2;
            mPaint.setStyle(mHighLight[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(mHighLight[i] ? mHighLightColor : mNormalColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
