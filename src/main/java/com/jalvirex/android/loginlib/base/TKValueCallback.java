/*
 * Callback delivering a T on success or a Throwable on failure.
 */
package com.jalvirex.android.loginlib.base;

public interface TKValueCallback<T> {

    void onSuccess(T data);

    void onError(Throwable throwable);
}
