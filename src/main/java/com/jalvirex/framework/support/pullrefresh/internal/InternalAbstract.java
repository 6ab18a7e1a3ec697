/*
 * Subclasses pass in the View to show. The layout uses that view's Context and gives the view full
 * width with wrap-content height.
 */
package com.jalvirex.framework.support.pullrefresh.internal;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 刷新头部、尾部的基类：包装一个已有的 View 并把它作为唯一的子 View 显示。
 */
@SuppressLint("ViewConstructor")
public abstract class InternalAbstract extends RelativeLayout {

    protected final View mWrappedView;

    protected InternalAbstract(View wrappedView) {
        super(wrappedView.getContext());
        mWrappedView = wrappedView;
        // A view that already has a parent cannot be added again, so in that case it is only kept
        // as a reference.
        if (wrappedView.getParent() == null) {
            addView(wrappedView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
