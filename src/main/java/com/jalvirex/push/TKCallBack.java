/*
 * Reports the outcome of a push action as success, or as an error code with text.
 */
package com.jalvirex.push;

/**
 * 推送动作（连接、断开、订阅）的结果回调
 */
public interface TKCallBack {

    void onSuccess();

    void onError(int errorCode, String errorInfo);
}
