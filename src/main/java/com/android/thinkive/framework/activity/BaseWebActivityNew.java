/*
 * Re-declares the four setup hooks of BaseWebActivity as abstract, so every concrete subclass must
 * implement findViews, initViews, initData and setListeners.
 */
package com.android.thinkive.framework.activity;

/**
 * 与 BaseWebActivity 相同，子类须实现 findViews/initViews/initData/setListeners
 */
public abstract class BaseWebActivityNew extends BaseWebActivity {

    @Override
    protected abstract void findViews();

    @Override
    protected abstract void initViews();

    @Override
    protected abstract void initData();

    @Override
    protected abstract void setListeners();
}
