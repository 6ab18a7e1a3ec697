package com.jalvirex.android.trade_quotation.base;

/**
 * 数据返回值回调
 */
public interface TQValueCallback<T> {

    //请求成功
    void onSuccess(T t);

    //请求失败，可根据各类型Exception进行针对性处理
    void onError(Throwable t);

}
