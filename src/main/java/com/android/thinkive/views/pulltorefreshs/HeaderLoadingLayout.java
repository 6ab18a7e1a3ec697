/*
 * Pull-down refresh header showing an arrow or spinner to the left of a hint text, with a
 * last-updated line below. The constructor builds the whole view tree in code and positions the
 * views inside a RelativeLayout by generated ids. onStateChanged swaps arrow and spinner, flips
 * the arrow and changes the hint, while setLastUpdatedLabel fills the time line. getContentSize
 * reports the 60 dp container height as the pull distance.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 下拉刷新的头：左侧是箭头/进度圈，中间是提示文字，下面是最后更新时间。
 * 视图层次：LinearLayout > mHeaderContainer(FrameLayout) > mHeaderContainerRl(RelativeLayout)，
 * 箭头和进度圈在 mHeaderContainerRl 里的一个 FrameLayout 中。
 */
public class HeaderLoadingLayout extends LoadingLayout {

    private final FrameLayout mHeaderContainer;
    private final RelativeLayout mHeaderContainerRl;
    private final ImageView mArrowImageView;
    private final ProgressBar mProgressBar;
    private final TextView mHintTextView;
    private final TextView mHeaderTimeViewTitle;
    private final TextView mHeaderTimeView;

    public HeaderLoadingLayout(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mHeaderContainer = new FrameLayout(context);
        // Fixed 60 dp height; the text block is centered inside it.
        root.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(60)));

        mHeaderContainerRl = new RelativeLayout(context);
        FrameLayout.LayoutParams rlParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.gravity = Gravity.CENTER;
        mHeaderContainer.addView(mHeaderContainerRl, rlParams);

        mHintTextView = new TextView(context);
        // Generated ids are needed because the RelativeLayout rules below refer to sibling views
        // by id.
        mHintTextView.setId(View.generateViewId());
        mHintTextView.setText("下拉刷新");
        mHintTextView.setTextColor(Color.GRAY);
        mHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mHeaderContainerRl.addView(mHintTextView, hintParams);

        mHeaderTimeViewTitle = new TextView(context);
        mHeaderTimeViewTitle.setId(View.generateViewId());
        mHeaderTimeViewTitle.setText("最后更新：");
        mHeaderTimeViewTitle.setTextColor(Color.GRAY);
        mHeaderTimeViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.BELOW, mHintTextView.getId());
        // The title sits under the hint, left-aligned with it; the time value follows on the same
        // line to its right.
        titleParams.addRule(RelativeLayout.ALIGN_LEFT, mHintTextView.getId());
        mHeaderContainerRl.addView(mHeaderTimeViewTitle, titleParams);

        mHeaderTimeView = new TextView(context);
        mHeaderTimeView.setId(View.generateViewId());
        mHeaderTimeView.setTextColor(Color.GRAY);
        mHeaderTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.BELOW, mHintTextView.getId());
        timeParams.addRule(RelativeLayout.RIGHT_OF, mHeaderTimeViewTitle.getId());
        mHeaderContainerRl.addView(mHeaderTimeView, timeParams);

        FrameLayout arrowFrame = new FrameLayout(context);
        RelativeLayout.LayoutParams arrowFrameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The arrow frame goes left of the hint, vertically centered in the block, 12 dp from the
        // text.
        arrowFrameParams.addRule(RelativeLayout.LEFT_OF, mHintTextView.getId());
        arrowFrameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowFrameParams.rightMargin = dp(12);
        mHeaderContainerRl.addView(arrowFrame, arrowFrameParams);

        // 箭头：一个灰色的细长条
        mArrowImageView = new ImageView(context);
        // A plain filled rectangle whose size comes from its layout params, 4 × 16 dp.
        GradientDrawable arrow = new GradientDrawable();
        arrow.setColor(Color.GRAY);
        mArrowImageView.setImageDrawable(arrow);
        FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(dp(4), dp(16));
        arrowParams.gravity = Gravity.CENTER;
        arrowFrame.addView(mArrowImageView, arrowParams);

        mProgressBar = new ProgressBar(context);
        // INVISIBLE rather than GONE keeps the spinner's 20 dp in the frame's measured size, so
        // swapping arrow and spinner does not shift the hint.
        mProgressBar.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(dp(20), dp(20));
        progressParams.gravity = Gravity.CENTER;
        arrowFrame.addView(mProgressBar, progressParams);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.625, dp(12) = 31.5 + 0.5, which truncates to
        // 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int getContentSize() {
        // Height of the 60 dp container only, and 0 before layout.
        return mHeaderContainer.getHeight();
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // INVISIBLE keeps the title's space so the block does not reflow; the time text is set
        // even when empty.
        mHeaderTimeViewTitle.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
        mHeaderTimeView.setText(label);
    }

    @Override
    protected void onStateChanged(State state) {
        // Arrow and spinner are always shown opposite to each other.
        boolean refreshing = state == State.REFRESHING;
        mArrowImageView.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
        // 松开刷新时箭头朝上
        mArrowImageView.setRotation(state == State.RELEASE_TO_REFRESH ? 180 : 0);
        if (state == State.RELEASE_TO_REFRESH) {
            mHintTextView.setText("松开刷新");
        } else if (refreshing) {
            mHintTextView.setText("正在加载...");
        } else {
            mHintTextView.setText("下拉刷新");
        }
    }

    /**
     * These accessors expose the inner views so callers can restyle them directly.
     */
    public FrameLayout getmHeaderContainer() {
        return mHeaderContainer;
    }

    public RelativeLayout getmHeaderContainerRl() {
        return mHeaderContainerRl;
    }

    public ImageView getmArrowImageView() {
        return mArrowImageView;
    }

    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }

    public TextView getmHintTextView() {
        return mHintTextView;
    }

    public TextView getmHeaderTimeViewTitle() {
        return mHeaderTimeViewTitle;
    }

    public TextView getmHeaderTimeView() {
        return mHeaderTimeView;
    }
}
