/*
 * Delivers parsed push messages to TKPush's registered message listeners by posting each delivery
 * to a main-thread Handler. onDestroy drops any deliveries still queued. A single instance is
 * created lazily and then shared.
 */
package com.jalvirex.im.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 把解析好的推送通知消息在主线程交给 TKPush 的消息监听
 */
public class TKNotifier {

    private static TKNotifier sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TKNotifier(Context context) {
    }

    public static synchronized TKNotifier getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TKNotifier(context);
        }
        return sInstance;
    }

    public void notifyNewPushMsg(String clientHandle, final TKNotificationMessage message) {
        // A null message is dropped before anything is posted, so listeners never receive null.
        if (message == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<TKMessageListener> listeners;
                // Iterates over a copy taken under the list's lock, so listeners added or removed
                // during delivery do not affect this loop.
                synchronized (TKPush.getInstance().getMessageListeners()) {
                    listeners = new ArrayList<>(TKPush.getInstance().getMessageListeners());
                }
                for (TKMessageListener listener : listeners) {
                    listener.onMessageReceived(message);
                }
            }
        });
    }

    /**
     * 退出登录时丢弃尚未交付的消息
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
