/*
 * Callback interface whose single method is handed a TKPushConnection.
 */
package com.jalvirex.push;

/**
 * 推送连接创建监听
 */
public interface ConnectionCreatedListener {

    void onConnectionCreated(TKPushConnection connection);
}
