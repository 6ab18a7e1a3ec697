/*
 * Shows a handle view and a content view found by ids from attributes, and animates the content's
 * height open or closed when the handle, the content or an extra view is tapped. onMeasure caches
 * the natural heights once, and onFinishInflate looks up the views and hides the content. Each tap
 * makes a new DropDownAnim that grows or shrinks the content's layout height against the cached
 * height and swaps the expand icon. isExpand starts false, so the first tap opens.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvirex.android.tk_hq_quotation.R;

public class ExpandableLayout extends LinearLayout {

    private Context mContext;

    /**
     * Tapped to toggle; looked up in onFinishInflate from mHandleViewId and cast, so the id must
     * name a ViewGroup descendant.
     */
    private ViewGroup mHandleView;
    private int mContentHeight = 0;
    private int mTitleHeight = 0;
    private int mHandleViewId = 0;
    private int mContentViewId = 0;
    private int mIconExpandId = 0;
    private int mOtherViewID = 0;

    private ImageView mIconExpand;
    private ViewGroup mContentView;
    private ViewGroup mOtherView;

    private Animation animationDown;
    private Animation animationUp;
    private boolean isExpand;


    private int iconDown;
    private int iconUp;

    /**
     * From the isExpand attribute; when false, no click listeners are set and the content keeps
     * its inflated visibility.
     */
    private boolean isNeedExpand = true;

    //第一次打开是否自动展开收起
    private boolean isFirstExpand = true;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        mHandleViewId = typedArray.getResourceId(R.styleable.ExpandableLayout_mHandleViewId, 0);
        mContentViewId = typedArray.getResourceId(R.styleable.ExpandableLayout_mContentViewId, 0);
        mIconExpandId = typedArray.getResourceId(R.styleable.ExpandableLayout_mIconExpandId, 0);
        iconUp = typedArray.getResourceId(R.styleable.ExpandableLayout_iconUp, 0);
        iconDown = typedArray.getResourceId(R.styleable.ExpandableLayout_iconDown, 0);
        isNeedExpand = typedArray.getBoolean(R.styleable.ExpandableLayout_isExpand, true);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0 marks not yet measured. UNSPECIFIED gives the full natural height, which the
        // animations use as their target; a view that measures 0 is measured again on each pass.
        if (mContentHeight == 0) {
            mContentView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            mContentHeight = mContentView.getMeasuredHeight();
        }
        if (mTitleHeight == 0) {
            mHandleView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            mTitleHeight = mHandleView.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mHandleViewId != 0) {
            mHandleView = ((ViewGroup) findViewById(mHandleViewId));
        }
        if (mContentViewId != 0) {
            mContentView = ((ViewGroup) findViewById(mContentViewId));
        }
        if (mIconExpandId != 0) {
            mIconExpand = ((ImageView) findViewById(mIconExpandId));
        }

        // The content starts GONE in both branches; the first animation frame makes it visible
        // again.
        if (isNeedExpand) {
            mHandleView.setOnClickListener(new ExpandListener());
            mContentView.setOnClickListener(new ExpandListener());
            // With isFirstExpand false, the icon is also set; isExpand is forced false just
            // before, so the branch below picks iconDown.
            if (!isFirstExpand) {

                isExpand = false;

                if (isExpand) {
                    mIconExpand.setImageResource(iconUp);
                } else {
                    mIconExpand.setImageResource(iconDown);
                }

                mContentView.setVisibility(View.GONE);
            } else {
                mContentView.setVisibility(View.GONE);
            }
        }
    }

    public void setmOtherView(ViewGroup view) {
        mOtherView = view;
        if (isNeedExpand) {
            // Lets a view outside this layout toggle the same content, since the listener reads
            // this layout's shared isExpand.
            view.setOnClickListener(new ExpandListener());
        }
    }

    private class ExpandListener implements View.OnClickListener {
        @Override
        public final void onClick(View paramView) {
            clearAnimation();
            // 打开
            if (!isExpand) {

                // A new animation is built on each tap from the cached height, so every toggle
                // covers the full distance.
                animationDown = new DropDownAnim(mContentView, mContentHeight, true);
                mContentView.startAnimation(animationDown);

                mIconExpand.setImageResource(iconUp);
                isExpand = true;
            } else {
                animationUp = new DropDownAnim(mContentView, mContentHeight, false);
                mContentView.startAnimation(animationUp);
                isExpand = false;
                mIconExpand.setImageResource(iconDown);
            }
        }
    }

    // 重新设置展开收起图标
    public void refresh(int upicon, int downicon) {
        iconDown = downicon;
        iconUp = upicon;
        if (isExpand) {
            mIconExpand.setImageResource(iconUp);
        } else {
            mIconExpand.setImageResource(iconDown);
        }
    }

    public class DropDownAnim extends Animation {
        private int targetHeight;
        private View view;
        private boolean down;

        public DropDownAnim(View targetview, int vieweight, boolean isdown) {
            view = targetview;
            targetHeight = vieweight;
            down = isdown;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int newHeight;
            if (down) {
                // Height scales with progress: with targetHeight 300 at time 0.25, opening gives
                // 75 and closing gives 225, reaching 0 at the end.
                newHeight = (int) (targetHeight * interpolatedTime);
            } else {
                newHeight = (int) (targetHeight * (1 - interpolatedTime));
            }

            // Writing the layout height and requesting layout on each frame is what resizes the
            // view; collapsed content stays VISIBLE with height 0.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
            if (view.getVisibility() == GONE) {
                view.setVisibility(VISIBLE);
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that the animation changes layout bounds.
            return true;
        }
    }

    public boolean isNeedExpand() {
        return isNeedExpand;
    }

    public boolean isFirstExpand() {
        return isFirstExpand;
    }

    public void setFirstExpand(boolean firstExpand) {
        isFirstExpand = firstExpand;
    }
}
