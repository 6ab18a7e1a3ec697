/*
 * Turns a received TKPushMessage into an in-process broadcast. The action string is the app's
 * package name plus ".push.action.NEW_MESSAGE", and ids, topic and content go in as string extras
 * under the EXTRA_ keys. Receivers must register with LocalBroadcastManager, not with the Context,
 * or they will not see it.
 */
package com.jalvirex.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 连接收到新消息时发出本地广播（action: 包名 + ".push.action.NEW_MESSAGE"）
 */
public class TKNotifier {

    public static final String EXTRA_CLIENT_ID = "clientId";
    public static final String EXTRA_CLIENT_HANDLE = "clientHandle";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_CONTENT = "content";

    private static TKNotifier sInstance;
    private final Context appContext;

    private TKNotifier(Context context) {
        // Keeps the application context, so the process-wide singleton does not hold a caller's
        // Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Synchronized lazy creation; only the context of the first call is used.
     */
    public static synchronized TKNotifier getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TKNotifier(context);
        }
        return sInstance;
    }

    public void sendNewMessageBroadcast(String clientId, String clientHandle, TKPushMessage message) {
        // For package a.b the action becomes "a.b.push.action.NEW_MESSAGE".
        Intent intent = new Intent(appContext.getPackageName() + ".push.action.NEW_MESSAGE");
        intent.putExtra(EXTRA_CLIENT_ID, clientId);
        intent.putExtra(EXTRA_CLIENT_HANDLE, clientHandle);
        intent.putExtra(EXTRA_MESSAGE_ID, message.getMessageId());
        intent.putExtra(EXTRA_TOPIC, message.getTopic());
        intent.putExtra(EXTRA_CONTENT, message.getContent());
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }
}
