/*
 * TKNotifier calls this on the main thread once for each delivered push message.
 */
package com.jalvirex.im.push;

/**
 * 收到推送通知消息的监听
 */
public interface TKMessageListener {

    void onMessageReceived(TKNotificationMessage message);
}
