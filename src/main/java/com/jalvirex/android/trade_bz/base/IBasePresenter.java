/*
 * Contract for a presenter that holds its view, returns it and reports whether one is attached.
 */
package com.jalvirex.android.trade_bz.base;

/**
 * Description:业务需求相关的P层的约束基类
 */
public interface IBasePresenter<V> {

    void attachView(V view);

    void detachView();

    V getView();

    boolean isViewAttached();

}
