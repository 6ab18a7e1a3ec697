/*
 * Measures itself with a fixed width-to-height ratio. When the reference side (width by default,
 * or height) comes with an EXACTLY spec, the other side is derived from the ratio, and every child
 * is measured to exactly fill the area inside the padding. In any other case measuring falls back
 * to FrameLayout. The ratio and the reference side come from XML attributes or the setters, and
 * they default to width and 1.
 */
package com.jalvirex.android.trade_base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvirex.android.R;

/**
 * 按比例摆放的容器 ；
 * 这里是父容器作为RatioLayout
 */

public class RatioLayout extends FrameLayout {

    public static final int RELATIVE_WIDTH = 0;
    public static final int RELATIVE_HEIGHT = 1;

    /**
     * onMeasure checks only RELATIVE_WIDTH and RELATIVE_HEIGHT, so any other value always takes
     * the FrameLayout path.
     */
    private int mRelative = RELATIVE_WIDTH;
    private float mPicRatio = 1f;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);

        mRelative = t.getInt(R.styleable.RatioLayout_relative, RELATIVE_WIDTH);
        mPicRatio = t.getFloat(R.styleable.RatioLayout_ratio, 1f);

        t.recycle();
    }

    // 设置相对哪边作为参照物
    public void setRelative(int type){
        // Neither setter requests a layout, so a change shows only at the next measure pass.
        mRelative = type;
    }
    // 图片/容易 比例
    public void setRatio(float ratio){
        mPicRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wM = View.MeasureSpec.getMode(widthMeasureSpec);
        int hM = View.MeasureSpec.getMode(heightMeasureSpec);
        if (wM == View.MeasureSpec.EXACTLY && mRelative == RELATIVE_WIDTH) {
            int wS = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width divided by the ratio, rounded to nearest: width 1080 and ratio 1.5
            // give 720.5, which becomes 720.
            int hS = (int) ((float) wS / mPicRatio + 0.5f);
            // 如果 child 宽高有很多种可能， 此处自己实现
            int childHeight = hS - getPaddingTop() - getPaddingBottom();
            int childWidth = wS - getPaddingLeft() - getPaddingRight();
            // 为什么可以不用设置 child 的 height 和 width ？？？
            // 因为 撑满父容器！
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY);
            measureChildren(childWidthSpec, childHeightSpec);

            setMeasuredDimension(wS, hS);
        } else if (hM == View.MeasureSpec.EXACTLY && mRelative == RELATIVE_HEIGHT) {
            int hS = View.MeasureSpec.getSize(heightMeasureSpec);
            // Width is height times the ratio, rounded: height 400 and ratio 0.75 give 300.
            int wS = (int) ((float) hS * mPicRatio + 0.5f);
            // 如果 child 宽高有很多种可能， 此处自己实现
            int childHeight = hS - getPaddingTop() - getPaddingBottom();
            int childWidth = wS - getPaddingLeft() - getPaddingRight();
            // 为什么可以不用设置 child 的 height 和 width ？？？
            // 因为 撑满父容器！
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY);
            measureChildren(childWidthSpec, childHeightSpec);

            setMeasuredDimension(wS, hS);
        } else {
            // Reached when the reference side is not exact (for example wrap_content), or when the
            // chosen reference side is not the one with an exact spec.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
