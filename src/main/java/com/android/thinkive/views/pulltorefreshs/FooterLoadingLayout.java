/*
 * Footer for pull-up loading: a small progress spinner beside a hint text, both updated by
 * onStateChanged from the state LoadingLayout passes in.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载的尾：进度圈和提示文字
 */
public class FooterLoadingLayout extends LoadingLayout {

    private final ProgressBar mProgressBar;
    private final TextView mHintView;

    public FooterLoadingLayout(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, padding, 0, padding);
        // FrameLayout params, since the parent is a LoadingLayout.
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        // The spinner is 16 dp square and hidden until loading starts; the hint sits half the
        // padding, about 6 dp, to its right.
        root.addView(mProgressBar, new LinearLayout.LayoutParams(size, size));
        mHintView = new TextView(context);
        mHintView.setTextColor(Color.GRAY);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Matches the text for states without their own message, because LoadingLayout starts at
        // NONE and calls onStateChanged only when the state changes.
        mHintView.setText("上拉加载更多");
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = padding / 2;
        root.addView(mHintView, hintParams);
    }

    @Override
    protected void onStateChanged(State state) {
        // The spinner shows only while REFRESHING; NO_MORE_DATA shows the end-of-list text without
        // it, and every other state falls back to the pull-up hint.
        mProgressBar.setVisibility(state == State.REFRESHING ? View.VISIBLE : View.GONE);
        if (state == State.RELEASE_TO_REFRESH) {
            mHintView.setText("松开加载更多");
        } else if (state == State.REFRESHING) {
            mHintView.setText("正在加载...");
        } else if (state == State.NO_MORE_DATA) {
            mHintView.setText("已经到底了");
        } else {
            mHintView.setText("上拉加载更多");
        }
    }
}
