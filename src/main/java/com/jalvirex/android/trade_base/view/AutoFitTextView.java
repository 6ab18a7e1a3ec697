/*
 * Single-line TextView that shrinks its font until the text fits the width inside its padding.
 * mMaxTextSize holds the size the caller set. refitText runs on a text change, a width change and
 * setTextSize, and steps down from that size one pixel at a time on a copy of the view's paint,
 * stopping at half the size.
 */
package com.jalvirex.android.trade_base.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 单行显示的文本框：文字宽于可用宽度时缩小字号直到放得下，最小缩到设定字号的一半
 */
public class AutoFitTextView extends AppCompatTextView {

    private float mMaxTextSize;
    private final Paint mTestPaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        // getTextSize returns pixels, so the maximum and all fitting work in px.
        mMaxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The maximum is updated before refitting; refitText calls super.setTextSize, not this
        // override, so fitting never overwrites the maximum.
        mMaxTextSize = getTextSize();
        refitText(getText().toString(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is fitted until onSizeChanged supplies a width.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        float minSize = mMaxTextSize / 2;
        float size = mMaxTextSize;
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(size);
        // With a 30px maximum and 200px available, text 250px wide shrinks until it measures at
        // most 200px or the size reaches the 15px floor, where it may still overflow.
        while (size > minSize && mTestPaint.measureText(text) > available) {
            size -= 1;
            mTestPaint.setTextSize(size);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
