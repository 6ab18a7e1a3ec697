/*
 * Base for web fragments hosted by a TKFragmentActivity: it wraps the web view from
 * BaseWebFragment in a BaseWebViewLinearlayout, optionally topped by a view the height of the
 * status bar. onCreateView builds that root once and keeps it when the view is recreated, swapping
 * only the last child for the subclass's new view from onCreateSubView. Two arguments control the
 * bar: IS_SHOW_STATUS_BAR decides whether it is added (true when absent), and
 * BUNDLE_KEY_STATUS_BAR_COLOR supplies its colour resource.
 */
package com.jalvirex.invest_base.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.view.BaseWebViewLinearlayout;
import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.utils.BaseJalvirexUtil;

public abstract class InvestWebBaseFragment extends BaseWebFragment {

    protected TKFragmentActivity _mActivity;
    private BaseWebViewLinearlayout mRootView;
    private View mViewStatusBar;

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        // Only a TKFragmentActivity host is accepted; any other host throws here, leaving
        // _mActivity unset, and initStatusBar needs that field.
        if (!(context instanceof TKFragmentActivity)) {
            throw new ClassCastException(context.toString() + "must extends AppCompatActivity!");
        }
        _mActivity = (TKFragmentActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the root and later calls reuse it. The children end up as [status
        // bar, sub view], or just [sub view] when the bar is turned off.
        if (mRootView == null) {
            // 渲染根view
            mRootView = (BaseWebViewLinearlayout) inflater.inflate(R.layout.fragment_base_web, null);
            // 加载状态栏
            initStatusBar();
            //获取网页布局
            mRootView.addView(onCreateSubView(super.onCreateView(inflater,container,savedInstanceState), savedInstanceState));
            Bundle bundle = getArguments();
            if (bundle != null ) {
                // The colour override is applied only when the key is present and the bar was
                // created, so a colour with IS_SHOW_STATUS_BAR false is ignored.
                if (bundle.containsKey("BUNDLE_KEY_STATUS_BAR_COLOR") && mViewStatusBar != null) {
                    mViewStatusBar.setBackgroundResource(bundle.getInt("BUNDLE_KEY_STATUS_BAR_COLOR", R.color.jalvirex_standard));
                }
            }
        } else {
            // The sub view is always the last child, so removing index getChildCount()-1 drops the
            // old one and keeps the bar: [bar, sub1] becomes [bar], then [bar, sub2].
            mRootView.removeViewAt(mRootView.getChildCount()-1);
            mRootView.addView(onCreateSubView(super.onCreateView(inflater,container,savedInstanceState), savedInstanceState));
        }
        return mRootView;
    }

    private void initStatusBar() {
        //如果IS_SHOW_STATUS_BAR 标示为空或者为true，则显示状态栏
        Bundle bundle= getArguments();
        if(bundle==null || bundle.getBoolean("IS_SHOW_STATUS_BAR",true)){
            mViewStatusBar = new View(_mActivity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BaseJalvirexUtil.getStatusBarHeightPx(_mActivity));
            mViewStatusBar.setLayoutParams(layoutParams);
            mViewStatusBar.setBackgroundResource(R.color.jalvirex_standard);
            // Index 0 puts the bar ahead of the web content, which is added afterwards; its height
            // comes from BaseJalvirexUtil.getStatusBarHeightPx.
            mRootView.addView(mViewStatusBar, 0);
        }

    }

    /**
     * Needs the bar view to exist, that is onCreateView has run with IS_SHOW_STATUS_BAR not set to
     * false.
     */
    protected void setStatusBarColor(@ColorRes int colorId) {
        mViewStatusBar.setBackgroundResource(colorId);
    }

    protected abstract View onCreateSubView(View currentView, Bundle savedInstanceState);

    public final String getResString(@StringRes int id) {
        return JalvirexInitializer.getInstance().getContext().getString(id);
    }

    public final int getColor(int id) {
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), id);
    }
}
