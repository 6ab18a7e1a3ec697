package com.android.jalvirex.framework.js;

/**
 * 原生发给 H5 的消息，H5 按流水号回传结果时的回调
 */
public interface ICallBack {

    void callback(Object msg);
}
