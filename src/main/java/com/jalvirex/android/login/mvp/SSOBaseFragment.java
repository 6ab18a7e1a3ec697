/*
 * Keeps the host activity in mActivity from onAttach(Activity) onward, so it is null before
 * attach, and the cast throws ClassCastException for a non-FragmentActivity host. The four setup
 * steps are declared here but not called.
 */
package com.jalvirex.android.login.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Desc: 登录模块Fragment基类，持有宿主Activity，子类按 findViews/initData/initViews/setListeners 组织页面
 */
public abstract class SSOBaseFragment extends Fragment {

    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity) activity;
    }

    protected abstract void findViews();

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract void setListeners();
}
