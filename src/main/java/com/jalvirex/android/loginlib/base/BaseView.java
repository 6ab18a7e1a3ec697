/*
 * Generic view contract whose presenter of type T is injected through setPresenter.
 */
package com.jalvirex.android.loginlib.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
