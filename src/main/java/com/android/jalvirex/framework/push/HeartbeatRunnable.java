/*
 * Heartbeat loop for the push connection: every 3000 ms, while TcpClient reports connected and the
 * thread is not interrupted, it sends a heartbeat request through SubscribePrice.
 */
package com.android.jalvirex.framework.push;

import com.android.thinkive.framework.push.utils.SubscribePrice;

/**
 * 推送连接心跳：连接可用时每隔固定间隔把心跳包放入发送队列
 */
class HeartbeatRunnable implements Runnable {

    /** 心跳间隔 */
    static final int HEARTBEAT_INTERVAL = 3000;

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted() && TcpClient.isConnect()) {
                Thread.sleep(HEARTBEAT_INTERVAL);
                SubscribePrice.xtbMsgRequest();
            }
        } catch (InterruptedException e) {
            // 连接关闭时中断
        }
    }
}
