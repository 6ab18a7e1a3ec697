/*
 * Android service that starts the push TcpClient on each start command once the static ip and port
 * are set, and stops it on destroy.
 */
package com.android.jalvirex.framework.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 行情推送服务：启动后用TcpClient连接推送服务器(地址由行情配置写入ip、port)并保持订阅
 */
public class PricePushService extends Service {

    /** 推送服务器地址，启动服务前设置 */
    public static String ip;
    public static int port;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a host or a positive port nothing starts, but START_STICKY still asks the system
        // to restart the service.
        if (ip != null && port > 0) {
            TcpClient.getTcpClient(this, ip, port).start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        TcpClient.sTcpClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
