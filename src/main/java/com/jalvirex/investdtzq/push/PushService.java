/*
 * A bound service that starts the push client and logs it in under a phone number. Binding logs in
 * with the last saved name and returns a Messenger; a message with what 0 saves a new phone and
 * logs in again. Each login first logs out. On success it records the push user id, installs one
 * listener that posts notifications and broadcasts, and notifies other modules; on failure it
 * still records the id.
 */
package com.jalvirex.investdtzq.push;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.jalvirex.im.push.TKMessageListener;
import com.jalvirex.im.push.TKNotificationMessage;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.TKPushSupportOptions;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.push.TKCallBack;
import com.jalvirex.push.TKConnectionOptions;

import org.json.JSONObject;

public class PushService extends Service {
    /**
     * Handed to binders in onBind; its Handler is created in onCreate, which runs on the main
     * thread, so incoming messages are handled there.
     */
    private Messenger mMessage;

    public PushService() {
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate() {
        super.onCreate();
        initPush();
        mMessage = new Messenger(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                Bundle data = msg.getData();
                switch (what) {
                    case 0:
                        String phone = "";
                        boolean fromMineMsg = false;
                        if (null != data) {
                            phone = data.getString("phone");
                            fromMineMsg = data.getBoolean("fromMineMsg");
                            // Saving the phone lets a later onBind log in again under the same
                            // name.
                            ThinkiveDatabase.getInstance(getApplication()).insertMapData("pushName", phone);
                        }
                        tkPushLogin(phone, fromMineMsg);
                        break;
                    default:
                        // do nothing
                }
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind starts a fresh logout and login with the last phone saved by message 0.
        String pushName = ThinkiveDatabase.getInstance(getApplication()).getMapData("pushName");
        tkPushLogin(pushName, false);
        return mMessage.getBinder();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * Same setup as PushRequestUtils.init, but the client id comes from this class's getDeviceId
     * chain. The notification helper is initialized here so that received messages can be shown.
     */
    private void initPush() {
        TKPushSupportOptions options = TKPushSupportOptions.createByConfigFile(getApplication());

        TKConnectionOptions connectionOptions = options.getConnectionOptions();
        if (connectionOptions != null) {
            connectionOptions.setClientId(getDeviceId(getApplication()));
        }

        TKPush.getInstance().init(getApplication(), options);

        TKPush.getInstance().setLogLevel(4);
        PushNotification.getInstance().init(getApplicationContext());
    }

    /**
     * Logging out first, and logging in whether the logout succeeds or fails, makes each call
     * start a new session.
     */
    private void tkPushLogin(final String userName, final boolean fromMineMsg) {
        TKPush.getInstance().logout(new TKCallBack() {
            @Override
            public void onSuccess() {
                startLoginTKPush(userName, fromMineMsg);
            }

            @Override
            public void onError(int i, String s) {
                startLoginTKPush(userName, fromMineMsg);
            }
        });

    }

    private void startLoginTKPush(final String userName, final boolean fromMineMsg) {
        TKPush.getInstance().login(userName, "password", new TKCallBack() {
            @Override
            public void onSuccess() {
                // Setup runs only when the client is not in a chat room; otherwise the success is
                // ignored.
                if (!TKPush.getInstance().isInChatRoom()) {
                    ThinkiveDatabase.getInstance(getApplication()).insertMapData("push_userId", TKPush.getInstance().getUserId() == null ? "" : TKPush.getInstance().getUserId());
                    // Clearing before adding stops repeated logins from stacking listeners, which
                    // would otherwise post one message several times.
                    TKPush.getInstance().getMessageListeners().clear();
                    TKPush.getInstance().addMessageListener(new TKMessageListener() {
                        @Override
                        public void onMessageReceived(TKNotificationMessage tkNotificationMessage) {
                            // Order for each message: mark it received, post the notification,
                            // then broadcast the receive action.
                            Log.i("接收到推送消息：" + tkNotificationMessage.getStateActionValue());
                            PushRequestUtils.setReceivePushState(true);
                            PushNotification.getInstance().sendNotification(tkNotificationMessage);
                            sendBroadcast(new Intent("com.jalvirex.investdtzq.push.receive"));
                        }
                    });
                    Log.i("推送登录成功，手机号：" + userName);
                    Log.i("推送登录成功，userId：" + TKPush.getInstance().getUserId());
                    // The stock-sync action is scoped by package name. The receive broadcast is
                    // also sent here, so listeners refresh right after login.
                    PushService.this.sendBroadcast(new Intent(getPackageName() + ".action.stock.synchronous"));
                    PushService.this.sendBroadcast(new Intent("com.jalvirex.investdtzq.push.receive"));
                    if (fromMineMsg) {//进入消息中心
                        PushService.this.sendBroadcast(new Intent("com.jalvirex.android.dtzq.push.login.success"));
                    }
                    // Posted to the framework's handler, so the module message is sent on that
                    // handler's thread rather than on the push callback's thread.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ModuleMessage message = new ModuleMessage();

                            message.setAction(4);
                            message.setFromModule("home");

                            message.setToModule("hqDispatcher");
                            message.setMsgNo("226");
                            message.setParam(new JSONObject().toString());
                            ModuleManager.getInstance().sendModuleMessage(message);
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                // The id is stored even on failure, as an empty string when the client has none,
                // so openMessage treats the push login as failed.
                ThinkiveDatabase.getInstance(getApplication()).insertMapData("push_userId", TKPush.getInstance().getUserId() == null ? "" : TKPush.getInstance().getUserId());
                Log.i("推送登录失败，原因：" + s);
            }
        });
    }

    /**
     * Tries MEID, MAC address, Android ID and build serial in that order, and returns the first
     * that DeviceUtil.checkValid accepts; if none passes, it falls back to DeviceUtil.getUUID.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        deviceId = DeviceUtil.getMEID(context);
        if (DeviceUtil.checkValid(deviceId)) {
            return deviceId;
        }

        deviceId = DeviceUtil.getMacAddress1();
        if (DeviceUtil.checkValid(deviceId)) {
            return deviceId;
        }

        deviceId = DeviceUtil.getAndroidId(context);
        if (DeviceUtil.checkValid(deviceId)) {
            return deviceId;
        }

        deviceId = Build.SERIAL;
        if (DeviceUtil.checkValid(deviceId)) {
            return deviceId;
        }
        deviceId = DeviceUtil.getUUID();
        return deviceId;
    }
}
