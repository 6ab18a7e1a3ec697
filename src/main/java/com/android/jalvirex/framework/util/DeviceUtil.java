package com.android.jalvirex.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息工具
 */
public class DeviceUtil {

    private static final String DEVICE_UUID_KEY = "tk_device_uuid";
    private static final String INVALID_MAC = "02:00:00:00:00:00";

    /** 设备唯一标识：优先 ANDROID_ID，不可用时使用首次生成并保存的 UUID */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        if (checkValid(androidId)) {
            return androidId;
        }
        String uuid = PreferencesUtil.getString(context, DEVICE_UUID_KEY);
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUID();
            PreferencesUtil.putString(context, DEVICE_UUID_KEY, uuid);
        }
        return uuid;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 设备 IMEI/MEID，无权限或无电话模块时为空串 */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMEID(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** 标识非空、不是全 0 且不是无效 MAC 时有效 */
    public static boolean checkValid(String id) {
        if (TextUtils.isEmpty(id) || INVALID_MAC.equals(id) || "unknown".equalsIgnoreCase(id)) {
            return false;
        }
        return !id.replace("0", "").replace(":", "").replace("-", "").isEmpty();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        return getMacAddress();
    }

    public static String getMacAddress1() {
        return getMacAddress();
    }

    /** 本机第一个非回环 IPv4 地址，没有时为空串 */
    public static String getNetWorkIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getIpAddress(Context context) {
        return getNetWorkIpAddress();
    }
}
