package com.jalvirex.android.login.mvp;

/**
 * Desc 视图基类接口(定义了presenter绑定的方法)
 *
 */
public interface IBaseView<T> {
    /**
     * Desc: 为View注入对应的Presenter，即VP建立绑定功能
     * @param presenter 传入对应的T类型的Presenter
     */
    void setPresenter(T presenter);
}
