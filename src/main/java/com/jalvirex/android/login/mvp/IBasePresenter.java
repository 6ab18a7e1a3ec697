package com.jalvirex.android.login.mvp;

/**
 * T is the view type that attachView receives and getView returns.
 */
public interface IBasePresenter<T> {
    /**
     * Desc: 绑定view
     *
     * @param mView
     */
    void attachView(T mView);

    /**
     * Desc: 解绑view
     */
    void detachView();

    /**
     * Desc: Presenter暂停
     */
    void pauseView();

    /**
     * Desc: Presenter再次开始
     */
    void resumeView();

    /**
     * Desc: 获取view
     *
     * @return 返回mView
     */
    T getView();

    /**
     * Desc: 判断页面是否绑定
     *
     * @return 是否绑定
     */
    boolean isViewAttached();

    /**
     * Desc: 判断view的状态是否可以更新
     *
     * @return view的状态是否可以更新
     */
    boolean isViewResume();
}
