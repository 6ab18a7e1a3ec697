/*
 * Wraps a fragment's content under a toolbar layout. beforeCreateView inflates
 * wrapper_base_toolbar once and binds the back, title, subtitle and right-hand views with
 * ButterKnife. afterCreateView puts the fragment's root view into fl_base_wrapper_container and
 * returns the toolbar layout as the new root. The text setters and getters use the bound views, so
 * beforeCreateView must have run before them.
 */
package com.jalvirex.invest_base.ui.fragments.wrappers;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.utils.BaseLogUtil;

public class ToolBarFragmentWrapper extends FragmentBaseWrapper {

    /**
     * Set by ButterKnife.bind in loadToolBar, and null until beforeCreateView has run.
     */
    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolBarBack;

    @BindView(R.id.iv_toolbar_back)
    ImageView mIvToolBarBack;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolBarTitle;

    @BindView(R.id.tv_toolbar_sub_title)
    TextView mTvToolBarSubTitle;

    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolBarRight;

    private LinearLayout mRootView;

    /**
     * 对应的 Fragment
     */
    private InvestBaseFragment mFragment;

    public ToolBarFragmentWrapper(InvestBaseFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void beforeCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        // Inflating only once keeps the same toolbar layout and the same bound views across
        // repeated view creation.
        if (mRootView == null) {
            loadToolBar(inflater);
        }
    }

    @Override
    public View afterCreateView(LayoutInflater inflater, View rootView, @Nullable Bundle
            savedInstanceState) {
        super.afterCreateView(inflater, rootView, savedInstanceState);


        // A view can have only one parent, so addView below would fail on a root that is already
        // attached. This check stops that earlier and gives a clear message.
        if (rootView.getParent() != null) {
            throw new IllegalArgumentException("传入ToolBar装饰者的rootView必须没有父控件！");
        }
        // mRootView is set in beforeCreateView, so that hook must have run first or this lookup
        // throws.
        FrameLayout container = ((FrameLayout) mRootView.findViewById(R.id
                .fl_base_wrapper_container));
        // The toolbar layout is reused, so the container is cleared first to drop the content view
        // left from an earlier view creation.
        container.removeAllViews();
        container.addView(rootView);
        return mRootView;
    }

    /**
     * Either back control finishes the host activity instead of only removing the fragment.
     */
    @OnClick({R.id.tv_toolbar_back, R.id.iv_toolbar_back})
    public void onClickBack() {
        if (mFragment != null && mFragment.getActivity() != null) {
            mFragment.getActivity().finish();
        }
    }

    /**
     * This method has no click binding of its own and only logs the wrapper's class name.
     * Subclasses can override it.
     */
    public void onClickRightTextView() {
        BaseLogUtil.printLog("v", "右侧按钮单击事件：" + this.getClass().getCanonicalName());
    }


    protected void onClickRightImage() {
        BaseLogUtil.printLog("v", "Title栏右侧图片：" + this.getClass().getCanonicalName());
    }

    /**
     * 先将 wrapper 对应视图加载到内存中来
     * @param inflater inflater
     */
    private void loadToolBar(LayoutInflater inflater) {

        // Inflated with a null parent, so the layout is not attached anywhere and can be returned
        // as the fragment's root.
        mRootView = (LinearLayout) inflater.inflate(R.layout.wrapper_base_toolbar, null);

        ButterKnife.bind(this, mRootView);
    }

    public TextView getToolBarTitleTextView() {
        return mTvToolBarTitle;
    }

    public TextView getToolBarSubTitleTextView() {
        return mTvToolBarSubTitle;
    }

    public TextView getToolBarBackTextView() {
        return mTvToolBarBack;
    }

    public ImageView getToolBarBackImageView() {
        return mIvToolBarBack;
    }

    public TextView getToolBarRightTextView() {
        return mTvToolBarRight;
    }

    /**
     * The text setters use the bound views directly and throw if called before beforeCreateView.
     */
    public void setTitleText(@StringRes int resId) {
        mTvToolBarTitle.setText(resId);
    }

    public void setTitleText(String titleText) {
        mTvToolBarTitle.setText(titleText);
    }

    public void setSubTitleText(@StringRes int resId) {
        mTvToolBarSubTitle.setText(resId);
    }

    public void setSubTitleText(String subTitleText) {
        mTvToolBarSubTitle.setText(subTitleText);
    }

    /**
     * 设置 ToolBar 的颜色
     * @param color R.color.xx
     */
    public void setToolBarBackgroundColor(@ColorRes int color) {
        // Unlike the text setters, this does nothing when the layout is not inflated yet or has no
        // tb_base_invest view.
        if (mRootView != null) {
            View toolBar = mRootView.findViewById(R.id.tb_base_invest);
            if (toolBar != null) {
                toolBar.setBackgroundResource(color);
            }
        }
    }
}
