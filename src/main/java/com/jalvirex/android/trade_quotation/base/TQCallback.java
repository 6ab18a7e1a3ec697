package com.jalvirex.android.trade_quotation.base;

/**
 * 无返回值回调
 */
public interface TQCallback {

    //请求成功
    void onSuccess();

    //请求失败，可根据各类型Exception进行针对性处理
    void onError(Throwable t);

}
