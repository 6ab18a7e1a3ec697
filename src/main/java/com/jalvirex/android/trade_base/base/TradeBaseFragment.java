/*
 * Base fragment for trade screens that can delay inflating its real layout until it is visible and
 * its activity has been created. With lazyLoadEnable true, createRabbetFragmentView returns a
 * loading frame, and both onActivityCreated and a visible hint schedule realLoadView, which puts
 * the getFragmentViewRes layout into the frame and calls lazyLoad once per view. onDestroyView
 * clears the frame and resets the flag, so the next view loads again.
 */
package com.jalvirex.android.trade_base.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.invest_base.ui.fragments.WrapperRabbetFragment;

/**
 * 添加一些交易必备的基本功能
 */

public abstract class TradeBaseFragment extends WrapperRabbetFragment{
    /**
     * Set in onActivityCreated; loading waits until it is true.
     */
    private boolean mAfterActivityCreated;
    /**
     * Stops a second inflation for the same view; cleared in onDestroyView.
     */
    private boolean mAfterLoadView;
    private View mRootView;
    private View mFragmentView;
    private FrameLayout mContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(lazyLoadEnable()) {
            // Subclasses that enable lazy loading must override getFragmentViewRes, because the
            // default -1 throws here.
            if(getFragmentViewRes() == -1) {
                throw new RuntimeException("FragmentViewRes\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u5426\u5219\u65e0\u6cd5\u52a0\u8f7d");
            }
            // The loading root is kept across view recreations, so it is inflated only once.
            if(mRootView == null) {
                mRootView = getTradeLayoutInflater().inflate(R.layout.fragment_tb_loading, container, false);
                mContainer = (FrameLayout) mRootView.findViewById(R.id.ll_container);
            }
            return mRootView;
        } else {
            // With lazy loading off, this returns null.
            return null;
        }
    }

    protected LayoutInflater getTradeLayoutInflater() {
        // Uses the current activity from JalvirexInitializer when _mActivity is not yet set.
        if(_mActivity != null) {
            return LayoutInflater.from(_mActivity);
        } else {
            // Before _mActivity is set, the inflater comes from the activity that the global
            // initializer reports as current.
            return LayoutInflater.from(JalvirexInitializer.getInstance().getCurActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAfterActivityCreated = true;
        if(lazyLoadEnable()) {
            // The visible hint may have arrived before the activity existed, so loading is tried
            // again here.
            loadView();
        }
    }
    @LayoutRes
    protected int getFragmentViewRes() {
        return -1;
    }
    /**
     * 默认关闭延迟加载
     */
    protected boolean lazyLoadEnable() {
        return false;
    }
    protected View getFragmentView() {
        return mFragmentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentUnVisible();
        }
    }
    protected void onFragmentUnVisible() {
    }
    protected void onFragmentVisible() {
        if(lazyLoadEnable()) {
            loadView();
        }
    }
    private void loadView() {
        // Posting with a 1 ms delay runs the load on a later pass of the message loop instead of
        // inside the current lifecycle callback.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                realLoadView();
            }
        }, 1);
    }
    private void realLoadView() {
        // Loading needs all three conditions: visible, not yet loaded and activity created; a
        // visible hint that comes before onActivityCreated is skipped here and tried again from
        // onActivityCreated.
        if(getUserVisibleHint() && !mAfterLoadView && mAfterActivityCreated) {
            mAfterLoadView = true;
            // Inflated against the loading root to get its layout params but not attached; it then
            // replaces the frame's content.
            mFragmentView = getTradeLayoutInflater().inflate(getFragmentViewRes(), (ViewGroup) mRootView, false);
            mContainer.removeAllViews();
            mContainer.addView(mFragmentView);
            lazyLoad();
        }
    }
    protected void lazyLoad() {
    }
    @Override
    public void setArguments(Bundle args) {
        // New arguments are merged into an existing bundle, so a repeated key takes the later
        // value while other keys stay; null is ignored.
        if (args != null) {
            if(getArguments() != null) {
                getArguments().putAll(args);
            } else {
                super.setArguments(args);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mContainer != null){
            mContainer.removeAllViews();
            // Reset only when the frame exists, which happens only in lazy mode.
            mAfterLoadView = false;
        }
    }

    public void stopRefreshIcon() {

    }

    public void refreshPosition() {

    }

    public void refreshPositionNormalEntrust() {

    }
}
