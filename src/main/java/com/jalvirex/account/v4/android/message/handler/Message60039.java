/*
 * Drives a queued video session in an external SDK and reports its results back as message 60040.
 * Each call registers the shared static listener with SDK.initCallBack, requests camera and
 * microphone permissions, and on grant reads videoAction from the content. "0", the default, opens
 * the SDK with the current queue entry; "1" first creates an entry if there is none; "2" quits and
 * clears the entry; any other value does nothing. Results from the SDK arrive through the
 * listener, which runs on the initializer's handler.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.example.zxjt108.engine.SDK;
import com.example.zxjt108.ui.activity.OpenWidgetUtils;
import com.example.zxjt108.ui.activity.queue.AnychatQueueEntry;
import com.example.zxjt108.ui.activity.urlInterface.ISendToH5Listener;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Message60039 implements IMessageHandler {

    /**
     * Static, so every instance shares it: constructing another handler replaces the module name
     * that the listener uses for all later 60040 messages.
     */
    private static String sModuleName;
    /**
     * Static queue entry shared by all instances and kept between messages, so action "2" can quit
     * a queue joined by an earlier "1". With action "0" it may still be null when passed to the
     * SDK.
     */
    private static AnychatQueueEntry anychatQueueEntry;

    public Message60039(String moduleName) {
        sModuleName = moduleName;
    }

    private static ISendToH5Listener listener = new ISendToH5Listener() {

        @Override
        public void returnDate(final String result) {
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    JSONObject res = new JSONObject();
                    // An empty or null result is dropped and nothing is sent, so the page receives
                    // 60040 only when the SDK returned text.
                    AppMessage msg = new AppMessage(sModuleName, 60040, res);
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            res.put("videoResult", result);
                            MessageManager.getInstance().sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    @Override
    public String handlerMessage(final Context context, final AppMessage appMessage) {
        // The callback is registered before the permission request, so it is in place even when
        // the permission is denied and the SDK is never opened.
        SDK.initCallBack(context, listener);
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60039")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject content = appMessage.getContent();
                                String videoAction = content.optString("videoAction", "0");
                                String videoParams = content.optString("videoParams");
                                if ("0".equals(videoAction)) {
                                    OpenWidgetUtils.openSDK(context, videoParams, anychatQueueEntry);
                                } else if ("1".equals(videoAction)) {
                                    if (anychatQueueEntry == null) {
                                        anychatQueueEntry = new AnychatQueueEntry();
                                    }
                                    OpenWidgetUtils.openSDK(context, videoParams, anychatQueueEntry);
                                } else if ("2".equals(videoAction)) {
                                    if (anychatQueueEntry != null) {
                                        anychatQueueEntry.quitQueue();
                                        anychatQueueEntry = null;
                                    }
                                }
                            }
                        });

                    }
                });
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
