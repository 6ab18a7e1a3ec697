/*
 * Deprecated toolbar base that places a status bar strip, a toolbar inflated from a ViewStub and
 * the subclass's content in fl_base_container inside a LinearLayout root. createRabbetFragmentView
 * builds the root once. It first asks the subclass for its content and only then adds the status
 * bar and toolbar. So setters called from onCreateToolBarView find no views yet and cache the
 * title, subtitle and status colour in fields that loadStatusView and loadToolBar apply later.
 * Clicks on the back text, back image and right text go through a ToolBarBaseFragmentController
 * registered via registerListener, which calls back into onClickBack and onClickRightTextView.
 */
package com.jalvirex.invest_base.ui.fragments;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.utils.BaseLogUtil;
import com.jalvirex.invest_base.utils.BaseJalvirexUtil;

/**
 * app 框架工具栏 fragment 基类
 *
 */
@Deprecated
public abstract class ToolBarBaseFragment extends WrapperRabbetFragment {

    private View mViewStatusBar;
    private TextView mTvToolBarTitle;
    private TextView mTvToolBarSubTitle;
    private TextView mTvToolBarBack;
    private ImageView mIvToolBarBack;
    private TextView mTvToolBarRight;
    /**
     * Starts true and is cleared by loadToolBar, so the ViewStub is inflated at most once. Calling
     * setLoadToolBar(false) before the view is built skips the toolbar entirely.
     */
    private boolean mIsLoadToolBar = true;
    private boolean mIsLoadStateBar = true;
    private LinearLayout mRootView;
    @ColorRes
    private int mStatusCacheColor = -1;
    private String mTitle;
    private String mSubTitle;

    @Override
    @Nullable
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The root is built once, and the same instance is returned on every later call.
        if (mRootView == null) {
            mRootView = (LinearLayout) inflater.inflate(R.layout.fragment_base_toolbar, container, false);
            FrameLayout flBaseContainer = (FrameLayout) mRootView.findViewById(R.id.fl_base_container);
            View child = onCreateToolBarView(inflater, savedInstanceState,flBaseContainer);
            loadStatusView();
            loadToolBar();
            // The subclass may already have attached its view to flBaseContainer. Adding a view
            // that already has a parent throws IllegalStateException, so it is added only when it
            // has none.
            if (child.getParent() == null) {
                flBaseContainer.addView(child);
            }
        }
        return mRootView;
    }

    /**
     * 加载状态栏 ,子类可以重写此方法
     */
    protected void loadStatusView() {
        if (mIsLoadStateBar) {
            mViewStatusBar = new View(_mActivity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BaseJalvirexUtil.getStatusBarHeightPx(_mActivity));
            mViewStatusBar.setLayoutParams(layoutParams);
            if (mStatusCacheColor == -1) {
                mViewStatusBar.setBackgroundResource(R.color.jalvirex_standard);
            } else {
                mViewStatusBar.setBackgroundResource(mStatusCacheColor);
            }
            // Index 0 makes the strip the root's first child.
            mRootView.addView(mViewStatusBar, 0);
        }
    }

    /**
     * 子类需重写，并将该视图的根视图返回
     */
    protected abstract View onCreateToolBarView(LayoutInflater inflater, @Nullable Bundle savedInstanceState, FrameLayout flBaseContainer);

    /**
     * 加载 ToolBar
     */
    protected void loadToolBar() {
        if (mIsLoadToolBar) {
            // Cleared first so that a later call does nothing; a ViewStub can be inflated only
            // once.
            mIsLoadToolBar = false;

            ViewStub vbToolBar = (ViewStub) mRootView.findViewById(R.id.vs_toolbar);
            vbToolBar.inflate();

            mTvToolBarBack = (TextView) mRootView.findViewById(R.id.tv_tb_back);
            mIvToolBarBack = (ImageView) mRootView.findViewById(R.id.iv_tb_back);
            mTvToolBarRight = (TextView) mRootView.findViewById(R.id.tv_tb_right);
            mTvToolBarTitle = (TextView) mRootView.findViewById(R.id.tv_tb_title);
            mTvToolBarSubTitle = (TextView) mRootView.findViewById(R.id.tv_tb_sub_title);

            // Applies a title cached by setTitleText before the toolbar existed; an empty or null
            // cache leaves the layout's own text.
            if (!TextUtils.isEmpty(mTitle)) {
                mTvToolBarTitle.setText(mTitle);
            }
            if (!TextUtils.isEmpty(mSubTitle)) {
                mTvToolBarSubTitle.setText(mSubTitle);
            }

            ToolBarBaseFragmentController controller = new ToolBarBaseFragmentController(this);
            // 7974913: click listener identifier
            registerListener(7974913, mTvToolBarBack, controller);
            registerListener(7974913, mIvToolBarBack, controller);
            registerListener(7974913, mTvToolBarRight, controller);
        }
    }

    /**
     * ToolBar 左侧返回按钮点击
     */
    public void onClickBack() {
        // Finishes the host activity, and does nothing while the fragment is not attached.
        if(_mActivity!=null){
            _mActivity.finish();
        }
    }

    public void onClickRightTextView() {
        BaseLogUtil.printLog("v","右侧按钮单击事件：" + getClass().getCanonicalName());
    }

    @SuppressWarnings("unused")
    protected void onClickRightImage() {
        BaseLogUtil.printLog("v","Title栏右侧图片：" + getClass().getCanonicalName());
    }

    /**
     * This and the following toolbar getters return null until loadToolBar has run.
     */
    protected TextView getToolBarTitleTextView() {
        return mTvToolBarTitle;
    }

    protected TextView getToolBarSubTitleTextView() {
        return mTvToolBarSubTitle;
    }

    protected TextView getToolBarBackTextView() {
        return mTvToolBarBack;
    }

    protected ImageView getToolBarBackImageView() {
        return mIvToolBarBack;
    }

    protected TextView getToolBarRightTextView() {
        return mTvToolBarRight;
    }

    protected void setTitleText(@StringRes int titleId) {
        // A null view means the toolbar is not built yet. A call from onCreateToolBarView, for
        // example, lands in this branch, because loadToolBar runs after it.
        if (mTvToolBarTitle == null) {
            // 处理在 onCreate 中调用(异步调用)
            mTitle = getResString(titleId);
        } else {
            // 处理在点击事件中调用
            mTvToolBarTitle.setText(titleId);
        }
    }

    protected void setTitleText(String title) {
        // Same cache-or-apply rule as the resource overload. A title set after the toolbar exists
        // goes straight to the view and leaves mTitle as it was.
        if (mTvToolBarTitle == null) {
            mTitle = title;
        } else {
            mTvToolBarTitle.setText(title);
        }
    }

    protected void setSubTitleText(@StringRes int titleId) {
        // The subtitle follows the same cache-or-apply rule as the title.
        if (mTvToolBarSubTitle == null) {
            mSubTitle = getResString(titleId);
        } else {
            mTvToolBarSubTitle.setText(titleId);
        }
    }

    protected void setSubTitleText(String title) {
        if (mTvToolBarSubTitle == null) {
            mSubTitle = title;
        } else {
            mTvToolBarSubTitle.setText(title);
        }
    }

    protected void setToolBarBackgroundColor(@ColorRes int colorResId) {
        // Does nothing before the root exists or when no tb_base_invest view is found; unlike the
        // status colour, this colour is not cached.
        if (mRootView != null) {
            View toolBar = mRootView.findViewById(R.id.tb_base_invest);
            if (toolBar != null) {
                toolBar.setBackgroundResource(colorResId);
            }
        }
    }

    protected void setStatusBarBackgroundColor(@ColorRes int colorResId) {
        // Before the strip exists the colour is cached for loadStatusView; after that it is
        // applied directly.
        if (mViewStatusBar != null) {
            mViewStatusBar.setBackgroundResource(colorResId);
        } else {
            mStatusCacheColor = colorResId;
        }
    }

    protected void setLoadStatusBar(boolean isLoadStateBar) {
        // Before the view is built this only decides whether loadStatusView creates the strip.
        // After that it detaches the existing strip or re-inserts it at index 0, checking
        // indexOfChild so it is never added twice.
        mIsLoadStateBar = isLoadStateBar;
        if (mViewStatusBar != null) {
            if (isLoadStateBar) {
                if (mRootView.indexOfChild(mViewStatusBar) < 0) {
                    mRootView.addView(mViewStatusBar, 0);
                }
            } else {
                mRootView.removeView(mViewStatusBar);
            }
        }
    }

    public void setLoadToolBar(boolean hasToolBar) {
        // Read only by loadToolBar, so it must be set before the view is built to have any effect.
        this.mIsLoadToolBar = hasToolBar;
    }
}
