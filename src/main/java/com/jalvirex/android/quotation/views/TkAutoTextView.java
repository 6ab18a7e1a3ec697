/*
 * Draws one line of text straight onto the canvas and, when auto-fit is on, shrinks the font on
 * each draw so the text fits between the left and right padding. Padding, text, color, size,
 * gravity and style come from XML attributes, and the color can be resolved through the skin
 * resources and reloaded by updateSkin. On each draw, autoFit sets the paint from the stored size
 * and color, measures the text and scales it down if needed. chanageXY then places the center x
 * and baseline y from the gravity. Wrap-content measuring uses the bounds last stored in
 * mTextBound: init fills them from a sample string, and each draw refreshes them with the real
 * text.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinCompatView;

/**
 * 自动缩放文本框
 *
 */
public class TkAutoTextView extends SkinCompatView {

    /**
     * Shared by measuring and drawing; autoFit resets its size and color before each draw.
     */
    private Paint mPaint;

    private int viewWidth;

    private int viewHeight;

    /**
     * Baseline y and horizontal center of the text, filled by chanageXY for the next drawText.
     */
    private float textBaselineY;

    private float textCenterX;

    private Paint.FontMetrics mFontMetrics;

    /**
     * Besides the draw-time bounds, onMeasure takes its width and height for wrap_content.
     */
    private Rect mTextBound; // 绘制文本区域

    private boolean mIsTextBold; // 文本是否加粗

    /**
     * Whether autoFit may shrink the text; true unless the attribute says otherwise.
     */
    private boolean isAutoTextSupport;

    private String mText = "";
    private int mTextColor;
    /**
     * Skin color resource id, or -1 when the color was read directly; updateSkin acts only on a
     * real id.
     */
    private int mTextColorResId = -1;
    /**
     * The default 16 is in dp; the constructor converts it to px when no size attribute is given.
     */
    private float mTextSize = 16;
    private int textGravity;
    private int textStyle;


    /**
     * This order fixes the indexes read in the constructor: 0 padding, 1 left, 2 top, 3 right, 4
     * bottom.
     */
    private static final int[] ANDROID_ATTRS = new int[]{android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop,
            android.R.attr.paddingRight, android.R.attr.paddingBottom};


    public TkAutoTextView(Context context) {
        this(context, null);
    }

    public TkAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TkAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //处理paddingLeft, paddingTop, paddingRight, paddingBottom
        TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_ATTRS);
        int paddingFull = array.getDimensionPixelSize(0, 0);
        int paddingLeft = array.getDimensionPixelSize(1, 0);
        // A side that is zero or unset falls back to the general padding: padding 8 px with
        // paddingLeft 4 px gives left 4 px and 8 px on the other sides.
        if (paddingLeft == 0) {
            paddingLeft = paddingFull;
        }
        int paddingTop = array.getDimensionPixelSize(2, 0);
        if (paddingTop == 0) {
            paddingTop = paddingFull;
        }
        int paddingRight = array.getDimensionPixelSize(3, 0);
        if (paddingRight == 0) {
            paddingRight = paddingFull;
        }
        int paddingBottom = array.getDimensionPixelSize(4, 0);
        if (paddingBottom == 0) {
            paddingBottom = paddingFull;
        }
        array.recycle();
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TkAutoTextView, defStyleAttr, 0);
        boolean isSkinSupport = a.getBoolean(R.styleable.TkAutoTextView_tk_skinSupport, true);
        isAutoTextSupport = a.getBoolean(R.styleable.TkAutoTextView_tk_autoTextSupport, true);
        mText = a.getString(R.styleable.TkAutoTextView_tk_text);
        // Without skin support the color is read directly; with it the resource id is kept so
        // updateSkin can reload the color later.
        if (!isSkinSupport) {
            mTextColor = a.getColor(R.styleable.TkAutoTextView_tk_textColor, Color.GRAY);
        } else {
            try {
                mTextColorResId = a.getResourceId(R.styleable.TkAutoTextView_tk_textColor, -1);
                mTextColor = SkinCompatResources.getInstance().getColor(mTextColorResId);
            } catch (Resources.NotFoundException e) {
                mTextColor = a.getColor(R.styleable.TkAutoTextView_tk_textColor, Color.GRAY);
            }
        }
        // With no size attribute, the default 16 dp is converted to px: 32 px at density 2, and
        // getDimensionPixelSize rounds to whole pixels.
        mTextSize = a.getDimensionPixelSize(R.styleable.TkAutoTextView_tk_textSize, (int) applyDimension(mTextSize));
        textGravity = a.getInt(R.styleable.TkAutoTextView_tk_gravity, Gravity.LEFT);
        textStyle = a.getInt(R.styleable.TkAutoTextView_tk_textStyle, Typeface.NORMAL);
        a.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setTextAlign(Align.CENTER); //直接设置文本居中显示，画文本的时候找到文本中心x，y轴上的位置
        // The 1.5 factor applies only to the sample bounds measured below; autoFit sets the real
        // size before each draw.
        mPaint.setTextSize(mTextSize * 1.5f);
        mPaint.setColor(mTextColor);
        setTextStyle(textStyle);

        mTextBound = new Rect();
        String simpleText = "中文字体";
        // These sample bounds are what onMeasure uses for wrap_content until the first draw
        // replaces them.
        mPaint.getTextBounds(simpleText, 0, simpleText.length(), mTextBound); // 获取绘制中文文本的区域
    }

    /**
     * 把单位都转换为PX
     */
    private float applyDimension(float value) {
        Context c = getContext();
        Resources r;

        // With no context, system resources and their display metrics are used.
        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                r.getDisplayMetrics());
    }

    public final void setTextSize(float size) {
        // The size is in px and is compared with the paint's current size, which autoFit may have
        // shrunk below mTextSize, so setting the same value again can still trigger layout and
        // redraw.
        if (size != mPaint.getTextSize()) {
            mTextSize = size;
            mPaint.setTextSize(size);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Converts from the given unit to px, e.g. 14 sp at scale 3 becomes 42 px, then goes through
     * setTextSize(float).
     */
    public final void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        setTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }

    /**
     * 设置文本
     *
     * @param resId
     */
    public final void setText(int resId) {
        setText(getContext().getResources().getText(resId).toString());
    }

    /**
     * A null text is stored as is, and onDraw then skips drawing.
     */
    public final void setText(String text) {
        mText = text;
        invalidate();
    }

    public final String getText() {
        return mText;
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色值
     */
    public final void setTextColor(int color) {
        // Stored only; autoFit copies it into the paint on the next draw.
        mTextColor = color;
        invalidate();
    }

    public final void setTextStyle(int textStyle) {
        // Maps a Typeface style to fake bold only: BOLD and BOLD_ITALIC turn it on, NORMAL and
        // unknown values turn it off, ITALIC keeps the current flag and adds no slant.
        switch (textStyle) {
            case Typeface.NORMAL:
                mIsTextBold = false;
                break;
            case Typeface.BOLD:
                mIsTextBold = true;
                break;
            case Typeface.ITALIC:
                break;
            case Typeface.BOLD_ITALIC:
                mIsTextBold = true;
                break;
            default:
                mIsTextBold = false;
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
        // Takes effect on the next draw, where chanageXY matches the value exactly.
        textGravity = gravity;
        invalidate();
    }

    /**
     * 根据居中方式，修正x，y的属性
     */
    private void chanageXY(float textWidth) {
        // 文字在y轴方向居中时的基线位置
        float textCenterVerticalBaselineY = viewHeight / 2.0f + (mFontMetrics.descent - mFontMetrics.ascent) / 2.0f
                - mFontMetrics.bottom;
        // The centered baseline puts the middle of the ascent-to-descent box at half the height,
        // then subtracts the bottom metric: height 40, ascent -20, descent 6 and bottom 7 give 20
        // + 13 - 7 = 26. The paint is center-aligned, so left or right gravity offsets the
        // midpoint by half the text width plus padding. START, END, CENTER and other unlisted
        // combinations fall to default, which centers both ways.
        switch (textGravity) {
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                textCenterX = viewWidth / 2.0f;
                // Top gravity puts the ascent line at y = 0; top padding is not added.
                textBaselineY = -mFontMetrics.ascent;
                break;
            case Gravity.LEFT:
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER_VERTICAL | Gravity.LEFT:
                textCenterX = textWidth / 2.0f + getPaddingLeft();
                textBaselineY = textCenterVerticalBaselineY;
                break;
            case Gravity.RIGHT:
            case Gravity.CENTER_VERTICAL | Gravity.RIGHT:
                textCenterX = viewWidth - textWidth / 2.0f - getPaddingRight();
                textBaselineY = textCenterVerticalBaselineY;
                break;
            case Gravity.TOP:
            case Gravity.TOP | Gravity.LEFT:
                textCenterX = textWidth / 2.0f + getPaddingLeft();
                textBaselineY = -mFontMetrics.ascent;
                break;
            case Gravity.TOP | Gravity.RIGHT:
                textCenterX = viewWidth - textWidth / 2.0f - getPaddingRight();
                textBaselineY = -mFontMetrics.ascent;
                break;
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.LEFT:
                textCenterX = textWidth / 2.0f + getPaddingLeft();
                // Bottom gravity lifts the baseline by the bottom metric so descenders stay inside
                // the view.
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            case Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:
                textCenterX = viewWidth / 2.0f;
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            case Gravity.BOTTOM | Gravity.RIGHT:
                textCenterX = viewWidth - textWidth / 2.0f - getPaddingRight();
                textBaselineY = viewHeight - mFontMetrics.bottom;
                break;
            default:
                textCenterX = viewWidth / 2.0f;
                textBaselineY = textCenterVerticalBaselineY;
                break;
        }
    }

    /**
     * 自动处理文字关系，适合屏幕宽度
     *
     * @return
     */
    private float autoFit() {
        // Starting from the stored size on every call keeps the shrinking from compounding over
        // redraws, and lets text that got shorter grow back.
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);

        // 获取字体度量
        mFontMetrics = mPaint.getFontMetrics();
        // 1，计算文字的宽度
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBound);

        // The advance width from measureText, not the bounds rectangle, is what gets compared with
        // the space.
        float textWidth = mPaint.measureText(mText);
        if (isAutoTextSupport) { // 支持自动缩放
            // 可显示宽度
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            // Space between the paddings, from the width cached in onLayout. Wider text has its
            // size scaled by space / width: size 40 px, width 300 and space 200 give scale 0.667,
            // size about 26.7 px and a width of about 200.
            float totalWidth = viewWidth - paddingLeft - paddingRight;

            // 2，判断是否在显示的范围
            if (textWidth > totalWidth) {
                // 3，求出缩放比例 = 可显示宽度 / 文本宽度
                float scale = totalWidth / textWidth;

                // 4，重新设置text的大小
                mPaint.setTextSize(mTextSize * scale);

                //修改文本width
                mFontMetrics = mPaint.getFontMetrics();
                // Metrics and bounds are read again at the new size, so chanageXY and onMeasure
                // see the shrunken text.
                mPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
                textWidth = mPaint.measureText(mText);
            }
        }

        return textWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cached before super so autoFit and chanageXY use the latest measured size.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is settled first, then position, because chanageXY needs the fitted width and
        // metrics.
        if (mText != null) {
            float textWidth = autoFit();

            chanageXY(textWidth);

            // 开始绘制(text,x,y,paint)
            canvas.drawText(mText, textCenterX, textBaselineY, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 计算wrap_content的宽
        int viewWidth;
        // EXACTLY uses the given size; AT_MOST and UNSPECIFIED both wrap the stored bounds plus
        // padding, e.g. bounds 60 wide with 8 px on each side give 76.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else {

            float textWidth = mTextBound.width();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            viewWidth = (int) (paddingLeft + textWidth + paddingRight);
        }

        // 计算wrap_content的高
        int viewHeight;
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            float textHeight = mTextBound.height();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            viewHeight = (int) (paddingTop + textHeight + paddingBottom);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void updateSkin() {
        super.updateSkin();

        // Only a color tied to a skin resource id is reloaded; a directly read color stays as it
        // was.
        if (mTextColorResId != -1) {
            mTextColor = SkinCompatResources.getInstance().getColor(mTextColorResId);
        }
    }
}
