/*
 * A view that has been garbage collected reads as detached even when detachView was never called.
 * isViewResume is true only while the reference still resolves and the flag is set. attachView and
 * resumeView set the flag, and pauseView and detachView clear it.
 */
package com.jalvirex.android.login.mvp;

import java.lang.ref.WeakReference;

/**
 * Desc: Presenter基类，弱引用持有view，页面销毁后不再回调
 */
public class BasePresenter<T> implements IBasePresenter<T> {

    private WeakReference<T> mViewRef;
    private boolean mViewResume;

    @Override
    public void attachView(T mView) {
        mViewRef = new WeakReference<>(mView);
        mViewResume = true;
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        mViewResume = false;
    }

    @Override
    public void pauseView() {
        mViewResume = false;
    }

    @Override
    public void resumeView() {
        mViewResume = true;
    }

    @Override
    public T getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public boolean isViewResume() {
        return isViewAttached() && mViewResume;
    }
}
