/*
 * Holds its view only weakly, so the presenter never keeps a page alive. getView returns null
 * after unSubscribe, before any subscriber call, or once the page is collected.
 */
package com.jalvirex.framework.support.mvp;

import java.lang.ref.WeakReference;

/**
 * MVP 中的 presenter 基类：subscriber 绑定页面（弱引用），unSubscribe 解绑；
 * 异步结果回来时先以 hasViewSubscribers 判断页面仍在，再通过 getView 回调页面。
 */
public class TkMvpPresenter<V extends TkMvpBaseView> {

    private WeakReference<V> mViewRef;

    /**
     * Replaces any earlier binding.
     */
    public void subscriber(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void unSubscribe() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public boolean hasViewSubscribers() {
        return getView() != null;
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
