/*
 * Receiver wrapper that prefixes every action with the package name and an underscore, both when
 * sending and when registering. setActions must be called before register. register runs only once
 * until unregister. onReceive rewrites the intent back to the bare action, so a subclass sees the
 * original action only after calling the super method.
 */
package com.jalvirex.android.trade_bz.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 交易模块广播：action 在发送和注册时都加上 "包名_" 前缀（与主界面 MainBroadcastReceiver 的约定相同），
 * onReceive 去掉前缀后子类按原 action 比较。
 */
public class TradeBaseBroadcastReceiver extends BroadcastReceiver {

    private Context mContext;
    private String[] mActions;
    private boolean mRegistered;

    public TradeBaseBroadcastReceiver(Context context) {
        mContext = context;
    }

    public void setActions(String... actions) {
        mActions = actions;
    }

    public void register() {
        // Registering twice, or before actions or a context are set, does nothing. The mRegistered
        // flag also guards unregister.
        if (mContext == null || mActions == null || mRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : mActions) {
            filter.addAction(getFullAction(mContext, action));
        }
        // API level 33 and later require an export flag, and these in-app actions are registered
        // as not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(this, filter);
        }
        mRegistered = true;
    }

    public void unregister() {
        if (mContext != null && mRegistered) {
            mContext.unregisterReceiver(this);
            mRegistered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String prefix = context.getPackageName() + "_";
        if (action != null && action.startsWith(prefix)) {
            // Example: for package p, the action p_refresh becomes refresh. Actions without the
            // prefix are left unchanged.
            intent.setAction(action.substring(prefix.length()));
        }
    }

    public static void sendBroadcast(Context context, Intent intent, String action) {
        intent.setAction(getFullAction(context, action));
        // Limiting the intent to this package keeps it from being delivered to other apps.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static String getFullAction(Context context, String action) {
        return context.getPackageName() + "_" + action;
    }
}
