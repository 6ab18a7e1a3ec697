/*
 * Receives either the result or the failure of one asynchronous request.
 */
package com.jalvirex.im.push.code.callback;

/**
 * 请求结果回调
 */
public interface ValueCallback<T> {

    void onSuccess(T result);

    void onError(Throwable error);
}
