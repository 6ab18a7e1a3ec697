/*
 * Tracks the push connection state from framework broadcasts by setting the shared
 * QuotationConfigUtils.IsPushHadLife flag. It also restarts the push service when the framework
 * announces a new address for the HQ_PUSH_SOCKET socket.
 */
package com.jalvirex.android.quotation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.utils.QuotationConfigUtil;

/**
 * 接收框架推送
 */
public class PushConnectStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action is ignored, which also keeps the string switch from being handed
        // null.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "PUSH_CONNECT_SUCCESS_ACTION":
                    QuotationConfigUtils.IsPushHadLife = true;
                    DLOG.i(" ===========推送连接成功============= ");
                    break;
                case "PUSH_CONNECT_ERROR_ACTION":
                    QuotationConfigUtils.IsPushHadLife = false;
                    DLOG.i(" =============推送连接失败=========== 发送广播给框架重新测速 ===== ");
                    break;
                case "com.android.jalvirex.UPDATE_SOCKET_REF_ADDRESS":
                    String socketName = intent.getStringExtra("name");
                    String socketAddress = intent.getStringExtra("priorityValue");
                    // Only the HQ_PUSH_SOCKET entry triggers a restart, using its priorityValue
                    // extra as the address; updates for other socket names are only logged.
                    if ("HQ_PUSH_SOCKET".equals(socketName)) {
                        QuotationConfigUtil.getInstance().initPushService(context, socketAddress);
                    }
                    DLOG.i(" ========= 行情地址连接出现错误，需要重新连接推送地址 ===========");
                    break;
                default:
                    DLOG.i(" =============PushConnectStatusReceiver=========== ");
                    break;
            }
        }

    }

}
