/*
 * Draws a single line of text on a plain View and places it by a gravity value. When auto-fit is
 * on, it shrinks the paint size so the text fits between the left and right padding. The
 * constructor reads padding, text, color, size, gravity and style from XML attributes. onMeasure
 * sizes wrap_content from the cached text bounds, and onLayout caches the measured size. onDraw
 * runs autoFit and then chanageXY, which share the paint, font metrics and bounds, and draws at
 * the computed center x and baseline.
 */
package com.jalvirex.framework.support.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.jalvirex.framework.support.R;

public class TkAutoTextView extends View {

    // 默认属性
    private String mText = "";
    private float mTextSize = 16.0f;//default
    private boolean mIsTextBold;

    /**
     * Read in this order, so in the constructor index 0 is the general padding and indices 1 to 4
     * are left, top, right and bottom.
     */
    private static final int[] ANDROID_ATTRS = new int[]{
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
    };

    /**
     * Protected so the skinning subclass can replace it; it reaches the paint only when autoFit
     * copies it at draw time.
     */
    protected int mTextColor; // 文字颜色
    private int textGravity;// 文字位置
    private int textStyle; // 文字样式
    private boolean isAutoTextSupport; // 是否自动适应
    /**
     * Measured size cached by onLayout; autoFit and chanageXY read it, so they give useful
     * positions only after a layout pass.
     */
    private int viewWidth, viewHeight;
    /**
     * Filled by autoFit before chanageXY reads it, so chanageXY must not run first.
     */
    private Paint.FontMetrics mFontMetrics; //文字尺寸信息

    // 绘图相关
    private Paint mPaint;
    /**
     * Shared by setText, autoFit and onMeasure: the bounds last written here, including those of a
     * shrunk draw, decide the wrap_content size.
     */
    private Rect mTextBound;

    /**
     * Center x (the paint aligns text at its center) and baseline y, written by chanageXY and read
     * by onDraw.
     */
    private float textCenterX, textBaselineY;

    public TkAutoTextView(Context context) {
        this(context, null);
    }

    public TkAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TkAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray sa = context.obtainStyledAttributes(attrs, ANDROID_ATTRS);
        int padding = sa.getDimensionPixelSize(0, 0);
        int paddingLeft = sa.getDimensionPixelSize(1, 0);
        // A side is replaced by the general padding whenever its own value is 0, so an explicit 0
        // on one side with a nonzero padding still gets the general value.
        if (paddingLeft == 0) {
            paddingLeft = padding;
        }
        int paddingTop = sa.getDimensionPixelSize(2, 0);
        if (paddingTop == 0) {
            paddingTop = padding;
        }
        int paddingRight = sa.getDimensionPixelSize(3, 0);
        if (paddingRight == 0) {
            paddingRight = padding;
        }
        int paddingBottom = sa.getDimensionPixelSize(4, 0);
        if (paddingBottom == 0) {
            paddingBottom = padding;
        }
        sa.recycle();
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TkAutoTextView, defStyleAttr, 0);
        isAutoTextSupport = typedArray.getBoolean(R.styleable.TkAutoTextView_tk_autoTextSupport, true);
        mText = typedArray.getString(R.styleable.TkAutoTextView_tk_text);
        mTextColor = typedArray.getColor(R.styleable.TkAutoTextView_tk_textColor, 0XFF888888);
        // The 16 dp default becomes pixels here; the stored size is in pixels from now on.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.TkAutoTextView_tk_textSize, (int) applyDimension(mTextSize));
        textGravity = typedArray.getInt(R.styleable.TkAutoTextView_tk_gravity, Gravity.LEFT);
        textStyle = typedArray.getInt(R.styleable.TkAutoTextView_tk_textStyle, 0);
        typedArray.recycle();


        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The initial paint size is 1.5 times the stored size; autoFit and setText reset it to the
        // stored size, so this factor only shapes the sample bounds measured below.
        mPaint.setTextSize(mTextSize * 1.5f);
        mPaint.setColor(mTextColor);

        //粗体
        setTextStyle(textStyle);

        mTextBound = new Rect();
        // The constructor never calls setText, so until it is called, wrap_content sizing uses the
        // bounds of this fixed sample string rather than mText.
        mPaint.getTextBounds("中文字体", 0, "中文字体".length(), mTextBound);
    }

    public Paint getPaint() {
        return mPaint;
    }

    /**
     * 把 dp 值转换为像素
     */
    private float applyDimension(float textSize) {
        Context context = this.getContext();
        Resources r = null;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, r.getDisplayMetrics());
    }

    /**
     * Size is in pixels. It is compared with the paint's current size, which after a draw may be
     * the shrunk auto-fit size, and an equal value does nothing.
     */
    public final void setTextSize(float size) {
        if (size != mPaint.getTextSize()) {
            mTextSize = size;
            mPaint.setTextSize(size);
            requestLayout();
            invalidate();
        }
    }

    public final void setTextSize(int unit, float size) {

        Context c = getContext();
        Resources r = null;
        if (null == c) {
            r = Resources.getSystem();
        } else {
            r = getContext().getResources();
        }

        // Converts to pixels with the display metrics, e.g. unit COMPLEX_UNIT_DIP and 10 at
        // density 2 gives 20 pixels.
        setTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }

    public final void setText(int resId) {
        //获取文本
        String un_decode_result = getContext().getResources().getText(resId).toString();
        setText(un_decode_result);
    }

    public final void setText(String text) {
        // Null is accepted and hides the text. A non-null text updates the bounds that give the
        // wrap_content size.
        mText = text;
        if (text != null) {
            // Resets the paint from the 1.5 times sample size so the bounds match the size used
            // when drawing.
            mPaint.setTextSize(mTextSize);
            mPaint.getTextBounds(text, 0, text.length(), mTextBound);
        }
        requestLayout();
        invalidate();
    }

    //获取文字
    public final String getText() {
        return mText;
    }

    public final void setTextColor(int color) {
        this.mTextColor = color;
        invalidate();
    }

    /**
     * Only bold is kept: italic is never applied to the paint. The default label shares the NORMAL
     * branch, so an unknown style clears bold, while ITALIC leaves the previous bold state as is.
     * There is no invalidate here, unlike setTextBold.
     */
    public final void setTextStyle(int style) {
        switch (style) {
            default:
            case Typeface.NORMAL:
                mIsTextBold = false;
                break;
            case Typeface.BOLD:
            case Typeface.BOLD_ITALIC:
                mIsTextBold = true;
                break;
            case Typeface.ITALIC:
                // 斜体不改变粗体状态
                break;
        }

        mPaint.setFakeBoldText(mIsTextBold);
    }

    public final void setTextBold(boolean isBold) {
        mIsTextBold = isBold;
        mPaint.setFakeBoldText(isBold);
        invalidate();
    }

    public void setGravity(int gravity) {
        // Only invalidates, since gravity changes where text is drawn but not the measured size.
        this.textGravity = gravity;
        invalidate();
    }

    /**
     * Since the paint aligns text at its center, x is half the text width in from the chosen
     * padded edge, or half the view width when centered horizontally (padding ignored). Gravity
     * values match only exactly, so combinations not listed, such as CENTER or START, fall to the
     * default branch.
     */
    private void chanageXY(float textWidth) {

        // 计算文字高度
        float mTextHeight = mFontMetrics.descent - mFontMetrics.ascent;
        // 计算文字baseline
        float baseline = this.viewHeight / 2.0f + mTextHeight / 2 - mFontMetrics.bottom;

        switch (textGravity) {
            // LEFT, CENTER_VERTICAL and their combination all mean left edge, vertically centered.
            case Gravity.LEFT:
                //左
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER_VERTICAL | Gravity.LEFT:
                //默认居中起始
                textCenterX = textWidth / 2 + getPaddingLeft();
                textBaselineY = baseline;
                break;
            case Gravity.TOP:
                //上
                textCenterX = textWidth / 2 + getPaddingLeft();
                // Puts the top of the ascent at y 0; top padding is not applied to any top
                // placement.
                textBaselineY = -mFontMetrics.ascent;
                break;
            case Gravity.RIGHT:
                //右
            case Gravity.CENTER_VERTICAL | Gravity.RIGHT:
                textCenterX = viewWidth - textWidth / 2 - getPaddingRight();
                textBaselineY = baseline;
                break;
            case Gravity.BOTTOM:
                //下
                textCenterX = textWidth / 2 + getPaddingLeft();
                // Lifts the baseline by the font's bottom so descenders end at the view edge;
                // bottom padding is not applied.
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            //横向居中
            case Gravity.CENTER_HORIZONTAL:
                //上居中
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                // CENTER_HORIZONTAL alone is placed at the top, like TOP with CENTER_HORIZONTAL,
                // not vertically centered.
                textCenterX = viewWidth / 2.0f;
                textBaselineY = -mFontMetrics.ascent;
                break;
            //左上
            case Gravity.TOP | Gravity.LEFT:
                textCenterX = textWidth / 2 + getPaddingLeft();
                textBaselineY = -mFontMetrics.ascent;
                break;
            //右上
            case Gravity.TOP | Gravity.RIGHT:
                textCenterX = viewWidth - textWidth / 2 - getPaddingRight();
                textBaselineY = -mFontMetrics.ascent;
                break;
            //下居中
            case Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:
                textCenterX = viewWidth / 2.0f;
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            //左下
            case Gravity.BOTTOM | Gravity.LEFT:
                textCenterX = textWidth / 2 + getPaddingLeft();
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            //右下
            case Gravity.BOTTOM | Gravity.RIGHT:
                textCenterX = viewWidth - textWidth / 2 - getPaddingRight();
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            default:
                // Centered on both axes, e.g. for Gravity.CENTER.
                textCenterX = viewWidth / 2.0f;
                textBaselineY = baseline;
                break;
        }
    }


    /**
     * Returns the advance width of mText at the size it will be drawn. The paint is reset to the
     * stored size and color on each call, so shrinking from an earlier draw never sticks, and text
     * is never enlarged. Expects a non-null mText, which onDraw checks.
     */
    private float autoFit() {
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mFontMetrics = mPaint.getFontMetrics();

        //计算文字宽度
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
        //计算实际文字宽度
        float mTextWidth = mPaint.measureText(mText);

        //自动适应文字大小
        if (this.isAutoTextSupport) {
            int viewWidthNoPadding = viewWidth - getPaddingLeft() - getPaddingRight();
            if (mTextWidth > viewWidthNoPadding) {
                // Scales the size by the space-to-width ratio, e.g. size 48, width 300 and
                // available 200 give ratio 0.667 and size 32; the width measured again is about
                // 200.
                float ratio = viewWidthNoPadding / (mTextWidth * 1.0f);
                mPaint.setTextSize(mTextSize * ratio);
                //重新计算
                mFontMetrics = mPaint.getFontMetrics();

                //重新计算宽度
                mPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
                //重新计算实际文字宽度
                mTextWidth = mPaint.measureText(mText);

            }
        }

        return mTextWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cached for autoFit and chanageXY, which run during onDraw after layout.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Null text, from a missing attribute or setText(null), draws nothing.
        if (mText != null) {

            float mTextWidth = this.autoFit();
            chanageXY(mTextWidth);

            canvas.drawText(mText, textCenterX, textBaselineY, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width, height; // 最终的宽度 高度
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // 确认宽度
        if (wMode == MeasureSpec.EXACTLY) {
            //精确数值
            width = wSize;
        } else {
            //获取文字控件宽度
            float textWidth = mTextBound.width();
            // AT_MOST and UNSPECIFIED both give padding plus the ink bounds width, without
            // clamping to the AT_MOST limit, e.g. 8 + 120 + 8 = 136.
            width = (int) (getPaddingLeft() + textWidth + getPaddingRight());
        }
        // 确认高度
        if (hMode == MeasureSpec.EXACTLY) {
            height = hSize;
        } else {
            //获取文字控件 高度
            float textHeight = mTextBound.height();
            // Height uses the bounds height, which covers only the glyphs' ink, not the full
            // ascent to descent of the font.
            height = (int) (getPaddingTop() + textHeight + getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }

}
