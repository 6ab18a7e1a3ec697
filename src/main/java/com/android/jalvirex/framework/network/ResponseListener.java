/*
 * Callback pair for one request: onResponse gets the parsed result, onErrorResponse gets the
 * failure.
 */
package com.android.jalvirex.framework.network;

/**
 * 网络请求回调
 */
public interface ResponseListener<T> {
    void onResponse(T response);

    void onErrorResponse(Exception exception);
}
