/*
 * Copies the two connection-status strings from the framework's push message callback into
 * QuotationConfigUtils.IsPushHadLife, as PushConnectStatusReceiver does for broadcasts; the int
 * argument and the context go unused, and any other text is ignored.
 */
package com.jalvirex.android.quotation.receivers;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.push.utils.manger.PushMessageManger;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;

/**
 * 推送消息接收器
 */
public class PushMessageReceiver implements PushMessageManger.PushMessageCall {
    @Override
    public void receiveMessage(int arg0, Context mContext, String msg) {
        // Null or empty messages change nothing.
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("PUSH_CONNECT_ERROR_ACTION")) {
                QuotationConfigUtils.IsPushHadLife = false;
                Log.i(" =============推送连接失败=========== ");
            } else if (msg.equals("PUSH_CONNECT_SUCCESS_ACTION")) {
                QuotationConfigUtils.IsPushHadLife = true;
                Log.i(" ===========推送连接成功============= ");
            }
        }
    }
}
