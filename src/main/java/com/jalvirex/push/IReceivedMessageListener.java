/*
 * Callback interface that takes a client handle string and a TKPushMessage.
 */
package com.jalvirex.push;

/**
 * 连接收到消息的监听
 */
public interface IReceivedMessageListener {

    void onMessageReceived(String clientHandle, TKPushMessage message);
}
