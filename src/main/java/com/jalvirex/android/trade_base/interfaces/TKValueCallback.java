/*
 * Generic callback delivering a result of type T on success, or the error on failure.
 */
package com.jalvirex.android.trade_base.interfaces;

public interface TKValueCallback<T> {
    void onSuccess(T t);

    void onError(Throwable throwable);
}
