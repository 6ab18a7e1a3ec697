/*
 * Network helpers: check whether an active connection is usable, open system settings screens,
 * resolve a host to IP text, and pull the host out of a URL. isNetAvailable keeps the connectivity
 * service and the last network info in static fields, overwriting both on each call.
 */
package com.jalvirex.investdtzq.push.core.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.FormatUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class NetUtils {

    private static ConnectivityManager mConnectMgr = null;
    private static NetworkInfo mNetInfo = null;

    private NetUtils() {}

    public static boolean isNetAvailable(Context context) {
        mConnectMgr = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        mNetInfo = mConnectMgr.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself both available and
        // connected.
        if (mNetInfo == null || !mNetInfo.isAvailable()
                || !mNetInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * 打开网络设置界面
     * @param context
     */
    public static void openSettingNetActivity(Context context)
    {
        Intent intent;
        // Above API level 10 the public wireless-settings action is used; older levels target the
        // settings app's wireless screen by explicit component.
        if(Build.VERSION.SDK_INT>10){
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName component = new ComponentName(
                    "com.android.settings","com.android.settings.WirelessSettings");
            intent.setComponent(component);
            intent.setAction("android.intent.action.VIEW");
        }
        context.startActivity(intent);
    }

    /**
     * 打开系统设置界面
     * @param context
     */
    public static void openSettingActivity(Context context)
    {
        Intent intent = null;

        intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /***
     * 通过HOST地址获得IP
     * @param HOSTURL
     * @return IP
     */
    public static String getInetAddress(String HOSTURL)
    {
        // Only the first element of the formatted address is resolved as the host.
        String[] ss = FormatUtil.formatAddress(HOSTURL);
        String IPAddress = null;
        try
        {
            // getByName may do a DNS lookup that blocks the calling thread; on
            // UnknownHostException the input string is returned unchanged.
            InetAddress ReturnStr = InetAddress.getByName(ss[0]);
            IPAddress = ReturnStr.getHostAddress();
        }
        catch (UnknownHostException e)
        {
            IPAddress = HOSTURL;
            e.printStackTrace();
        }
        return IPAddress;
    }

    public static String formatMain(String url) {
        String[] parts = url.split("/");
        StringBuffer sb = new StringBuffer();
        String result;
        if (parts.length > 2) {
            String domian_url = parts[2];
            if (!TextUtils.isEmpty(domian_url)) {
                String[] strings = domian_url.split(":");
                if (strings.length > 0) {
                    result =  strings[0];
                }else {
                    // Reached when the segment is only colons, whose split yields an empty array.
                    result =  url;
                }
            } else {
                result =  url;
            }
        }else {
            String[] strings = url.split(":");
            if (strings.length > 0) {
                result =  strings[0];
            }else {
                result =  url;
            }
        }

        return result;
    }

}
