// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** 折线图：第一个 x 序号在左边缘，最后一个在右边缘 */
public class LineChart extends Chart<LineData> {
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPosition(int index, RectF content, int count) {
        if (count <= 1) {
            return content.centerX();
        }
        return content.left + index * content.width() / (count - 1);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        int count = mData.getXValCount();
        float phaseY = mAnimator.getPhaseY();
        // 入场动画时只画到 phaseX 对应的序号
        float lastIndex = mAnimator.getPhaseX() * Math.max(count - 1, 0);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            mPath.reset();
            boolean started = false;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getXIndex() > lastIndex) {
                    break;
                }
                float x = xPosition(e.getXIndex(), content, count);
                float y = yPosition(e.getVal() * phaseY, content);
                if (started) {
                    mPath.lineTo(x, y);
                } else {
                    mPath.moveTo(x, y);
                    started = true;
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);

            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getXIndex() > lastIndex) {
                    break;
                }
                float x = xPosition(e.getXIndex(), content, count);
                float y = yPosition(e.getVal() * phaseY, content);
                float radius = dp(set.getCircleRadius());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white here, while MPAndroidChart takes its color from the
                    // data set's circle hole color, which defaults to white.
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
                if (set.getValueTextSize() > 0) {
                    mTextPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(formatValue(set, e, s, e.getVal()), x, y - radius - dp(3), mTextPaint);
                }
            }
        }
    }
}
