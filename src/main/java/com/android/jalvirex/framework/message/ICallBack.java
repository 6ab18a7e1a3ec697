/*
 * Receives a plugin's asynchronous result; MessageManager passes it a JSONObject.
 */
package com.android.jalvirex.framework.message;

/**
 * 原生调用插件时，插件异步返回结果的回调
 */
public interface ICallBack {

    void callback(Object msg);
}
