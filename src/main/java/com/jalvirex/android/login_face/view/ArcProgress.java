/*
 * The setters store values and call invalidate. onDraw derives the stroke width and ring bounds
 * from the current size on every pass, so the ring scales with the view.
 */
package com.jalvirex.android.login_face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description: 活体检测的圆弧进度条：灰色底环上按 progress/max 画出蓝色进度弧
 * @fileName ArcProgress.java
 */
public class ArcProgress extends View {

    private static final float START_ANGLE = -90f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private float mProgress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // Values of zero or below are ignored, which keeps the division in onDraw away from zero.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * 进度限制在 0 到 max 之间
     */
    public void setProgress(float progress) {
        // The clamp uses mMax at call time; a later setMax does not reclamp mProgress.
        mProgress = Math.max(0f, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is 1/40 of the shorter side, with a minimum of 4 px: a 400 x 300 view gets
        // 7.5 px.
        float strokeWidth = Math.max(4f, Math.min(getWidth(), getHeight()) / 40f);
        mPaint.setStrokeWidth(strokeWidth);
        float half = strokeWidth / 2;
        // Insetting the oval by half the stroke keeps the whole stroke inside the view bounds.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // -90 degrees is the top, so progress 25 of 100 sweeps 90 degrees clockwise to the right
        // edge.
        canvas.drawArc(mOval, START_ANGLE, 360f * mProgress / mMax, false, mPaint);
    }
}
