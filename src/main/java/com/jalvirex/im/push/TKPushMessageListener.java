/*
 * Receives raw push messages for a connection and drops any with a null handle or null message.
 * Each remaining message is handed to a background thread pool, where MessageEncoder turns it into
 * a TKNotificationMessage that is passed to TKPush.notifyMessage.
 */
package com.jalvirex.im.push;

import android.text.TextUtils;

import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.push.IReceivedMessageListener;
import com.jalvirex.push.TKPushMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 消息到达监听器
 *
 */
public class TKPushMessageListener implements IReceivedMessageListener {
    private final String TAG = "received";
    private TKPush push;
    /**
     * Cached pool: each message runs on an idle thread or a new one, so messages may be processed
     * concurrently and out of arrival order.
     */
    protected ExecutorService recvThreadPool = null;

    public TKPushMessageListener(TKPush push) {
        this.push = push;

        recvThreadPool = Executors.newCachedThreadPool();
    }

    @Override
    public void onMessageReceived(final String clientHandle, final TKPushMessage message) {
        if (clientHandle == null) {
            LogUtils.d(TAG, "clientHandle is null, skip");
            return;
        }

        if (message == null) {
            LogUtils.d(TAG, "push message is null, skip");
            return;
        }

        recvThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                processMessage(clientHandle, message);
            }
        });
    }

    /**
     * Empty content is only logged; parsing still proceeds. Any exception from parsing or
     * notifying is printed and yields false, a value onMessageReceived does not use.
     */
    private boolean processMessage(String clientHandle, TKPushMessage message) {
        if (TextUtils.isEmpty(message.getContent())) {
            LogUtils.d(TAG, "message body is empty, skip");
        }


        try {
            TKNotificationMessage notificationMessage = MessageEncoder.parsePushMsg(message);

            // 走notification回调
            push.notifyMessage(clientHandle, notificationMessage);

            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
