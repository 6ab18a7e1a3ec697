// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** 柱状图：每个 x 序号一格，柱子居中 */
public class BarChart extends Chart<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 柱子背后画整格高的灰色底 */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** 数值画在柱子外侧（true）还是柱顶内侧 */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float xPosition(int index, RectF content, int count) {
        return content.left + (index + 0.5f) * content.width() / Math.max(count, 1);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        int count = Math.max(mData.getXValCount(), 1);
        float slot = content.width() / count;
        // Only phaseY is read here, so during animateXY every bar is drawn from the first frame
        // and only grows in height; MPAndroidChart also uses phaseX to reveal the bars from left
        // to right.
        float phaseY = mAnimator.getPhaseY();
        float base = yPosition(Math.max(mYMin, Math.min(0, mYMax)), content);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            float half = slot * (1 - set.getBarSpace()) / 2;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = xPosition(e.getXIndex(), content, count);
                if (mDrawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    // The shadow gray is fixed in this stub, while MPAndroidChart takes it from
                    // the data set's bar shadow color, which defaults to this same gray.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x - half, content.top, x + half, content.bottom, mPaint);
                }
                float top = yPosition(e.getVal() * phaseY, content);
                mBar.set(x - half, Math.min(top, base), x + half, Math.max(top, base));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(mBar, mPaint);
                if (set.getValueTextSize() > 0) {
                    boolean negative = e.getVal() < 0;
                    float gap = dp(4.5f);
                    float textY;
                    if (mDrawValueAboveBar) {
                        textY = negative ? mBar.bottom + gap + mTextPaint.getTextSize() : mBar.top - gap;
                    } else {
                        textY = negative ? mBar.bottom - gap : mBar.top + gap + mTextPaint.getTextSize();
                    }
                    mTextPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(formatValue(set, e, s, e.getVal()), x, textY, mTextPaint);
                }
            }
        }
    }
}
