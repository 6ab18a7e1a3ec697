/*
 * Interface through which a payment result of type T is delivered.
 */
package com.jalvirex.android.paymodule;

/**
 * 支付结果回调接口
 */
public interface IPayCallback<T> {

    void payCallback(T result);
}
