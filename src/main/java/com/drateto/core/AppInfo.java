/*
 * Keeps app and device facts in static fields that build fills from the context held by Network;
 * callers read the fields directly. build must run after a context is available, or only the
 * brand, model and OS release get set. The device id is created once and saved, so later builds
 * read the same value.
 */
package com.drateto.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.util.PreferenceHelper;
import com.drateto.core.util.SseSerializable;

import java.util.UUID;

/**
 * 行情SDK的应用与设备信息。build() 从 Network.context 读取设备、应用版本与已保存的 token，
 * 认证(AuthController)、请求头(DratetoHttpGet)与取站点(GetServerIPRequest)都从这里取值。
 */
public class AppInfo implements SseSerializable {
    public static String appKey = "";
    public static String token = "";
    /** 设备标识，首次 build 时生成并保存，之后不变 */
    public static String hid = "";
    public static String uid = "";
    public static String platform = "android";
    public static String brand = "";
    public static String device = "";
    public static String os = "";
    public static String packageName = "";
    public static String versionCode = "";
    public static String sdk_version = "1.0.0";
    /** http 请求超时(毫秒)，DratetoHttpGet 限制在 5000..60000 */
    public static int TIMEOUT = 10000;
    /** ping 超时(毫秒)，DratetoHttpGet 限制在 2000..5000 */
    public static int PING_TIMEOUT = 3000;
    /** 1: 线程池用同步队列；其他: 容量为1的有界队列 */
    public static int THREAD_QUEUE_MODE = 0;
    /** 站点监控刷新间隔(毫秒) */
    public static int refreshTime = 3000;
    public static boolean isDevVerison = false;
    /** 开发版本下记录各站点应答头 "n" 的值，键为站点地址 */
    public static PreferenceHelper serverHeaderInfo;

    /**
     * A null context keeps whatever context Network already holds.
     */
    public static void build(Context context) {
        if (context != null) {
            Network.getInstance().setContext(context);
        }
        build();
    }

    public static void build() {
        Context context = Network.context;
        brand = Build.BRAND;
        device = Build.MODEL;
        os = Build.VERSION.RELEASE;
        // Without a context, the package, version, id and token keep their earlier values.
        if (context == null) {
            return;
        }
        try {
            packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        PreferenceHelper hidPref = new PreferenceHelper(context, "hid");
        hid = hidPref.getString("hid", "");
        if (TextUtils.isEmpty(hid)) {
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
            // The Android ID is used when present; otherwise a random UUID with its dashes
            // removed, giving 32 hex characters.
            hid = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString().replace("-", "") : androidId;
            // Saved so every later build reads the same id back instead of creating a new one.
            hidPref.putString("hid", hid);
        }
        // Reloaded on every build, so a token saved since the last call is picked up.
        token = XmlModel.getInstance().getToken();
        serverHeaderInfo = new PreferenceHelper(context, "serverHeaderInfo");
    }

    /**
     * 行情级别："1" 或 "2"，由 MarketPermission.setLevel 设置。
     */
    public static String getInfoLevel() {
        String level = MarketPermission.getInstance().getInfoLevel();
        // A null or empty level falls back to "1".
        return TextUtils.isEmpty(level) ? "1" : level;
    }

    /**
     * 最近一次已知位置，"经度,纬度"；无定位权限或无位置时为 null。
     */
    public static String getPosition() {
        try {
            LocationManager manager = (LocationManager) Network.context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // Only enabled providers are asked, and the fix with the latest time wins.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (location != null) {
                // Longitude comes first, then latitude, joined by a comma.
                return location.getLongitude() + "," + location.getLatitude();
            }
        } catch (Exception e) {
            // Any failure, such as a missing location permission or no context, is logged and
            // gives null.
            L.printStackTrace(e);
        }
        return null;
    }
}
