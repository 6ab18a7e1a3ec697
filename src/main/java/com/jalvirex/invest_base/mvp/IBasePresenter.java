/*
 * Presenter contract to attach, detach, check and return a view of type T.
 */
package com.jalvirex.invest_base.mvp;

/**
 * MVP 中的 presenter
 */
public interface IBasePresenter<T> {

    void attachView(T view);

    void detachView();

    boolean isViewAttached();

    T getView();
}
