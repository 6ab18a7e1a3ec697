/*
 * Builds device identification strings from framework storage and device utilities. getOpstation
 * joins local device and app facts into one pipe-separated record. getDeviceId picks the first
 * usable hardware or system identifier.
 */
package com.jalvirex.android.loginlib.util;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;

public class LoginUtil {
    public static String getOpstation(Context context) {
        String sso = StorageManager.getInstance().getDiskEncryData("sso.activate_phone");
        // String.valueOf on the version code never gives null, so the version check below can
        // never fire.
        String version = String.valueOf(AppUtil.getVersionCode(context));
        String localAndroidID =  DeviceUtil.getAndroidId(context);
        String localIMEI =  DeviceUtil.getDeviceId(context);
        String localMAC = DeviceUtil.getMacAddress(context);
        String localIP = DeviceUtil.getNetWorkIpAddress();
        // Any missing value becomes an empty string, so the joined record always has all nine
        // fields and never contains the text "null".
        if(sso==null){
            sso="";
        }
        if(version==null){
            version="";
        }
        if(localAndroidID==null){
            localAndroidID="";
        }
        if(localIMEI==null){
            localIMEI="";
        }
        if(localMAC==null){
            localMAC="";
        }
        if(localIP==null){
            localIP="";
        }
        // Field order is: the constant 1, IP, MAC, IMEI, a fixed text, the activation phone from
        // encrypted storage, Android ID, a fixed label, version code. With no network and nothing
        // stored, the IP and phone fields stay empty but their separators remain.
        String opationType = "1|"+localIP+"|"+localMAC+"|"+localIMEI+"|CPU序列号|"+sso+"|"+localAndroidID+"|星海科技|"+version;
        return opationType;
    }
    public static String getDeviceId()
    {
        Context context= JalvirexInitializer.getInstance().getContext();
        String deviceId = DeviceUtil.getDeviceId(context);
        // Falls back from IMEI to Android ID and then to MAC when a value is null or empty. If all
        // three are missing, the last result, null or empty, is returned as it is.
        if (deviceId == null || "".equals(deviceId))
        {
            deviceId = DeviceUtil.getAndroidId(context);
        }
        if (deviceId == null || "".equals(deviceId))
        {
            deviceId = DeviceUtil.getMacAddress(context);
        }
        return deviceId;
    }
}
