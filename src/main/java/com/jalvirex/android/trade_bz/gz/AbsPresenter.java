/*
 * Holds the view weakly; getView() returns null once it has been garbage-collected.
 */
package com.jalvirex.android.trade_bz.gz;

import java.lang.ref.WeakReference;

public class AbsPresenter<T>{

    WeakReference<T> mWeakReference;

    public AbsPresenter(T t) {
        mWeakReference = new WeakReference<T>(t);
    }

    protected T getView(){
        return mWeakReference.get();
    }
}
