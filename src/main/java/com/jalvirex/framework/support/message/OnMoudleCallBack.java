package com.jalvirex.framework.support.message;

/**
 * 模块消息的异步应答回调，T 为 String、MessageResultBean 或 JSONObject。
 */
public interface OnMoudleCallBack<T> {

    void onCallBack(T result);
}
