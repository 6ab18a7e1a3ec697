/*
 * Static helpers around the push client. init configures and starts the client with this device's
 * id, and openMessage sends the user to login or to the message center. A receivePush flag and the
 * stored push user id are kept in the framework's key-value table.
 */
package com.jalvirex.investdtzq.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.TKPushSupportOptions;
import com.jalvirex.investdtzq.push.module.main.IMMainActivity;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.push.TKConnectionOptions;

public class PushRequestUtils {
    /**
     * 初始化:设置clientId和日志级别
     */
    public static void init(){
        // The client id is set only when the config file yields connection options; otherwise the
        // client starts with what the config holds.
        Context context = JalvirexInitializer.getInstance().getContext();
        TKPushSupportOptions options = TKPushSupportOptions.createByConfigFile(context);
        TKConnectionOptions connectionOptions = options.getConnectionOptions();
        if (connectionOptions != null) {
            connectionOptions.setClientId(DeviceUtil.getDeviceId(context));
        }
        TKPush.getInstance().init(context, options);
        TKPush.getInstance().setLogLevel(4);
    }

    /**
     * 进入我的消息，如果已登录，就者进入消息中心；如果未登录就进入登录页面；
     */
     public static void openMessage(Activity activity){
         //检测是否已登录，未登录、就进入登录页面
        if(SsoLoginUtils.getLoginState(SsoAcctType.PHONE)){
            // An empty stored push id means the phone login holds but the push login did not
            // produce an id, so the SSO helper's message is sent instead of opening the center.
            String userId = getUserId();
            //登录成功，但链接极链失败
            if(TextUtils.isEmpty(userId)){
                SsoLoginUtils.sendMessage100000(true);
            }else{//已链接极链成功，直接打开消息中心
                Intent intent = new Intent(activity, IMMainActivity.class);
                // Opening the message center clears the received flag before the activity starts.
                setReceivePushState(false);
                activity.startActivity(intent);
            }
        }else {
            SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "mineMessage");
        }
    }

    /**
     * 设置推送状态是否接收到消息
     */
    public static void setReceivePushState(boolean isReceive) {
        // The flag is either stored as "1" or deleted; hasReceivePush treats any other value, or
        // its absence, as false.
        if (isReceive) {
            ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).insertMapData("receivePush", "1");
        } else {
            ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).deleteMapData("receivePush");
        }
    }

    /**
     * 是否接收到推送消息
     */
    public static boolean hasReceivePush() {
        String pushState = ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).getMapData("receivePush");
        if ("1".equals(pushState)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取极链的id
     */
    public static String getUserId(){
        // PushService writes this after every push login callback, success or failure, as an empty
        // string when the client had no id.
        String userId = ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).getMapData("push_userId");
        return userId;
    }
}
