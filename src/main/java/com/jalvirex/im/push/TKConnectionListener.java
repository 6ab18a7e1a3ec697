/*
 * Callbacks fired as the push link moves between connecting, connected and disconnected.
 */
package com.jalvirex.im.push;

/**
 * 推送连接状态的监听
 */
public interface TKConnectionListener {

    void onConnected();

    void onConnecting();

    void onDisconnected();
}
