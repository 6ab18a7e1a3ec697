/*
 * Support-library Fragment base that declares three abstract setup hooks for finding views, adding
 * listeners and filling in data. Nothing in this class calls them, so each subclass decides when
 * they run.
 */
package com.jalvirex.investdtzq.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * 初始化相关控件
     */
    protected abstract void findViews(View rootView);


    /**
     * 给相关的View添加监听
     */
    protected abstract void setListener();


    /**
     * 给相关的View设置数据
     */
    protected abstract void initData();

}
