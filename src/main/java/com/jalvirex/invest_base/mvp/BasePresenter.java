/*
 * Keeps its view only through a WeakReference, so a presenter does not keep a page from being
 * collected. Callers should check isViewAttached, or a null result from getView, before each
 * callback into the view.
 */
package com.jalvirex.invest_base.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：弱引用持有 view，detachView 之后 isViewAttached 为 false，不再回调页面。
 */
public class BasePresenter<T> implements IBasePresenter<T> {

    private WeakReference<T> mViewRef;

    @Override
    public void attachView(T view) {
        // Calling attachView a second time replaces the previous reference without clearing it
        // first.
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    @Override
    public boolean isViewAttached() {
        // This also returns false after the view object has been collected, even if detachView was
        // never called.
        return getView() != null;
    }

    @Override
    public T getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
