/*
 * Fragment base whose onCreateView runs a fixed setup order. The subclass supplies the root view,
 * then its views, data and listeners are set up in turn, and the root goes back to the framework.
 * The root is kept in mRootView, which getViewById searches. registerListener forwards only when
 * the host is a TKFragmentActivity.
 */
package com.jalvirex.investdtzq.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.compatible.ListenerController;
import com.android.thinkive.framework.compatible.TKFragmentActivity;

/**
 * Fragment基类
 * <p/>
 * 该类布局View必须继承于子类
 */
public abstract class BasesFragment extends Fragment {

    protected View mRootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the hooks run because initViews and getViewById search mRootView, which
        // stays null until this line executes.
        mRootView = setRootView(inflater);
        initViews();
        initData();
        setListener();
        return mRootView;
    }

    /**
     * 添加Fragment所需要的布局
     *
     * @param inflater 添加Root布局
     */
    protected abstract View setRootView(LayoutInflater inflater);

    /**
     * 添加需要改变的控件
     */
    protected abstract void initViews();

    /**
     * 给相关的控件初始化数据
     */
    protected abstract void initData();

    /**
     * 给相关的控件添加监听事件
     */
    protected abstract void setListener();

    /**
     * 注册控件，添加点击事件
     */
    protected void registerListener(int viewId, View view, ListenerController controller) {
        // A detached fragment has a null activity, which fails instanceof, so the call is then
        // skipped silently, as it is for any other host type.
        if (getActivity() instanceof TKFragmentActivity) {
            ((TKFragmentActivity) getActivity()).registerListener(viewId, view, controller);
        }
    }


    /**
     * 快速获取控件对象
     *
     * @param <T>    泛型,类型要继承View
     */
    protected <T extends View> T getViewById(@IdRes int viewId) {
        View view = mRootView.findViewById(viewId);
        // Unchecked cast: a T that does not match the real view fails with ClassCastException at
        // the caller's assignment, and an id not found under the root yields null.
        return (T) view;
    }

}
