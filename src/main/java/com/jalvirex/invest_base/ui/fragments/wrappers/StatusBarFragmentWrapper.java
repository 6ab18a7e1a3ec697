/*
 * Puts a plain View the height of the status bar above a fragment's content. afterCreateView
 * builds that view with getStatusBarView, coloured from a colour resource or a default colour.
 * addStatusBarToRootView then either inserts the bar at index 0 of a vertical LinearLayout root,
 * or wraps the root in a new vertical LinearLayout. When the fragment or its activity is null, the
 * root is returned unchanged.
 */
package com.jalvirex.invest_base.ui.fragments.wrappers;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.utils.BaseJalvirexUtil;

/**
 * 与 Fragment 绑定，显示占位的 StatusBar
 */
public class StatusBarFragmentWrapper extends FragmentBaseWrapper {

    /**
     * 模拟状态栏的颜色
     */
    @ColorRes
    private int mStatusColor;

    /**
     * 对应的 Fragment
     */
    private InvestBaseFragment mFragment;

    /**
     * statusColor must be a colour resource id, not a colour value, because it is passed to
     * setBackgroundResource.
     */
    public StatusBarFragmentWrapper(InvestBaseFragment fragment, @ColorRes int statusColor) {
        this.mStatusColor = statusColor;
        this.mFragment = fragment;
    }

    public StatusBarFragmentWrapper(InvestBaseFragment fragment) {
        // -1 means no colour was given; getStatusBarView then falls back to jalvirex_standard.
        this(fragment, -1);
    }

    @Override
    public View afterCreateView(LayoutInflater inflater, View rootView, @Nullable Bundle
            savedInstanceState) {
        // Both the height lookup and the new views need the activity, so the wrapper does nothing
        // until the fragment is attached.
        if (mFragment != null && mFragment.getActivity() != null) {
            View statusBarView = getStatusBarView(mFragment.getActivity());
            rootView = addStatusBarToRootView(mFragment.getActivity(), statusBarView, rootView);
        }
        return rootView;
    }

    /**
     * 生成占位的 StatusBarView
     *
     * @return 占位的 StatusBarView，未指定颜色时使用 jalvirex_standard
     */
    private View getStatusBarView(Activity activity) {
        View statusView = new View(activity);
        // The bar is full width, and its height is the status bar height in pixels as reported by
        // BaseJalvirexUtil.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, BaseJalvirexUtil.getStatusBarHeightPx(activity));
        statusView.setLayoutParams(layoutParams);
        if(mStatusColor == -1) {
            statusView.setBackgroundResource(R.color.jalvirex_standard);
        } else {
            statusView.setBackgroundResource(mStatusColor);
        }
        return statusView;
    }

    /**
     * 判断 Fragment 的 rootView 是否为竖直的 LinearLayout，是的话直接将 StatusBarView add，不是则新建一个 LinearLayout
     *
     * @param activity 当前 activity
     * @param rootView 页面的 root view
     * @return LinearLayout，其第一个元素为 StatusBarView
     */
    private LinearLayout addStatusBarToRootView(Activity activity, View statusBarView, View
            rootView) {
        LinearLayout rootLinearLayout;
        // A vertical LinearLayout root is reused, so no extra layout level is added. A horizontal
        // one falls through to wrapping, because inserting into it would put the bar beside the
        // content instead of above it.
        if (rootView instanceof LinearLayout) {
            rootLinearLayout = (LinearLayout) rootView;
            if (rootLinearLayout.getOrientation() == LinearLayout.VERTICAL) {
                rootLinearLayout.addView(statusBarView, 0);
                return rootLinearLayout;
            }
        }

        // 默认 RootView 不应该有一个已经存在的 parent view。
        // 否则，在 add 时就会抛出异常
        rootLinearLayout = new LinearLayout(activity);
        // Wrapping adds rootView as a child, so it must not already have a parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLinearLayout.setLayoutParams(params);
        rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // Order matters here: the bar is added first so it sits above the content in the vertical
        // layout.
        rootLinearLayout.addView(statusBarView);
        rootLinearLayout.addView(rootView);
        return rootLinearLayout;
    }
}
