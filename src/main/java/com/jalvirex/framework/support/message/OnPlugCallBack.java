package com.jalvirex.framework.support.message;

/**
 * 插件消息的异步应答回调，T 为 String、MessageResultBean 或 JSONObject。
 */
public interface OnPlugCallBack<T> {

    void onCallBack(T result);
}
