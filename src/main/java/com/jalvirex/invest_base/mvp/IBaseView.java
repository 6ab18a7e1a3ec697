package com.jalvirex.invest_base.mvp;

/**
 * MVP 中的 view
 */
public interface IBaseView<T> {
    /**
     * T is the presenter type the view is given to drive it.
     */
    void setPresenter(T presenter);
}
