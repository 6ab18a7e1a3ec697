/*
 * Gathers device facts: a stable device id, the first non-loopback IPv4 address, and a coarse
 * network state. Each method is static and independent, and only getDeviceId writes state, to a
 * private SharedPreferences file.
 */
package com.jalvirex.im.push.code.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息：设备号、IP 地址、网络状态
 */
public class DeviceUtils {

    private static final String PREF_NAME = "tk_push_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 设备号：优先 ANDROID_ID，取不到时生成一个并保存
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id, so the fallback is used only
        // when the system returns nothing.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        id = sp.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            // The generated id is a UUID with its dashes removed, 32 hex characters, and it is
            // saved so later calls return the same value.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getIpAddress(Context context) {
        try {
            // Walks the interfaces in enumeration order and returns the first non-loopback IPv4
            // address it finds; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // An empty string means no address was found or the enumeration threw.
        return "";
    }

    /**
     * 网络状态：0 无网络，1 WIFI，2 移动网络
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected network type other than WIFI reports 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
