// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 带 x、y 轴的图表：左侧 y 轴标签与网格线，底部（或顶部）x 轴标签，底部图例，子类画数据。
 * 不支持缩放、拖动和点选高亮，相应的开关只记下设置。
 */
public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This stub always formats values with one decimal place. MPAndroidChart instead picks the
     * number of decimals from the size of the y values when data is set.
     */
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");

    private String mDescription = "Description";
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private boolean mDrawGridBackground = true;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private boolean mHighlightPerDrag = true;

    /** 本次绘制的 y 轴范围 */
    protected float mYMin;
    protected float mYMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidateOnAnimation();
            }
        });
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /** 四周额外留出的边距，单位 dp */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** 数据改动后重画 */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    /** x 序号 index 在内容区中的横坐标 */
    protected abstract float xPosition(int index, RectF content, int count);

    protected abstract void drawData(Canvas canvas, RectF content);

    protected float yPosition(float value, RectF content) {
        float range = mYMax - mYMin;
        return content.bottom - (value - mYMin) / range * content.height();
    }

    protected String formatValue(IDataSet set, Entry e, int setIndex, float value) {
        ValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, e, setIndex, mViewPortHandler) : mDefaultFormat.format(value);
    }

    private String yLabel(float value) {
        ValueFormatter formatter = mAxisLeft.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, null, -1, mViewPortHandler) : mDefaultFormat.format(value);
    }

    private boolean hasData() {
        if (mData == null) {
            return false;
        }
        for (IDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        if (!hasData()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            if (mNoDataTextDescription != null && mNoDataTextDescription.length() > 0) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(18), mTextPaint);
            }
            return;
        }
        computeYRange();

        // 各部分占的位置
        int labelCount = mAxisLeft.getLabelCount();
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = 0;
        boolean drawYLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        if (drawYLabels) {
            for (int i = 0; i < labelCount; i++) {
                yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(yLabel(labelValue(i, labelCount))));
            }
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mTextPaint.getFontSpacing() + dp(4) : 0;
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(10) : 0;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(mExtraLeft) + (drawYLabels ? yLabelWidth + dp(6) : 0),
                getPaddingTop() + dp(mExtraTop) + (xBottom ? 0 : xLabelHeight) + dp(mAxisLeft.getTextSize()) / 2,
                getWidth() - getPaddingRight() - dp(mExtraRight) - dp(6),
                getHeight() - getPaddingBottom() - dp(mExtraBottom) - (xBottom ? xLabelHeight : 0) - legendHeight);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, content, labelCount, drawYLabels);
        drawXAxis(canvas, content, xBottom);
        drawData(canvas, content);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        if (mDescription != null && mDescription.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(8));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(10), getHeight() - getPaddingBottom() - dp(10), mTextPaint);
        }
    }

    private void computeYRange() {
        float min = mData.getYMin();
        float max = mData.getYMax();
        if (mAxisLeft.isStartAtZeroEnabled()) {
            min = Math.min(0, min);
            max = Math.max(0, max);
        }
        float range = Math.abs(max - min);
        if (range == 0) {
            range = Math.abs(max) > 0 ? Math.abs(max) : 1;
        }
        boolean zeroBottom = mAxisLeft.isStartAtZeroEnabled() && min == 0;
        mYMin = zeroBottom ? 0 : min - range * mAxisLeft.getSpaceBottom() / 100f;
        mYMax = max + range * mAxisLeft.getSpaceTop() / 100f;
    }

    private float labelValue(int i, int count) {
        return mYMin + i * (mYMax - mYMin) / (count - 1);
    }

    private void drawYAxis(Canvas canvas, RectF content, int labelCount, boolean drawLabels) {
        mPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mTextPaint.setColor(mAxisLeft.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < labelCount; i++) {
            float value = labelValue(i, labelCount);
            float y = yPosition(value, content);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (drawLabels) {
                canvas.drawText(yLabel(value), content.left - dp(6), y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && mYMin <= 0 && mYMax >= 0) {
            mPaint.setColor(mAxisLeft.getZeroLineColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getZeroLineWidth()));
            float y = yPosition(0, content);
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(dp(1));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        List<String> xVals = mData.getXVals();
        int count = xVals.size();
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 标签过密时隔几个画一个
        float longest = 0;
        for (String s : xVals) {
            longest = Math.max(longest, mTextPaint.measureText(s == null ? "" : s));
        }
        float needed = longest + mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h");
        float step = count > 1 ? Math.abs(xPosition(1, content, count) - xPosition(0, content, count)) : content.width();
        int every = step > 0 ? Math.max(1, (int) Math.ceil(needed / step)) : 1;
        float labelY = bottom ? content.bottom + mTextPaint.getFontSpacing() : content.top - dp(4);
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            float x = xPosition(i, content, count);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled() && i % every == 0 && xVals.get(i) != null) {
                canvas.drawText(xVals.get(i), x, labelY, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(dp(1));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        float size = dp(mLegend.getTextSize());
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float x = getPaddingLeft() + dp(5);
        float y = getHeight() - getPaddingBottom() - dp(5);
        for (IDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
            x += size;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
    }
}
