/*
 * Keeps process-wide push configuration in one eagerly created instance. init validates the app
 * key and secret, keeps the application context and options, and splits the bus service URL into
 * protocol, host and port. Getters that read the options or context need init to have run first.
 * The class also exposes device details, the current user id from TKPush, a volatile user type and
 * a duration derived from the last offline stamp.
 */
package com.jalvirex.im.push;

import android.content.Context;
import android.os.Build;

import com.jalvirex.im.push.code.utils.DeviceUtils;
import com.jalvirex.im.push.code.utils.URLUtils;

public class TKConfigManager {

    private final static TKConfigManager instance = new TKConfigManager();
    private Context mAppContext;
    private String appKey;
    private String appSecret;
    private String serverHost;
    private String networkProtocol;
    private int serverPort;
    /**
     * volatile, so a type set on one thread is seen by readers on other threads; it starts as
     * NORMAL.
     */
    private volatile UserType userType = UserType.NORMAL;
    private long lastOffline;

    private TKPushSupportOptions mOptions;

    public static TKConfigManager getInstance() {
        return instance;
    }

    public void init(Context context, TKPushSupportOptions options) {
        // Credentials are checked before anything else is stored, so an init that throws leaves
        // earlier state untouched; only null is rejected, and empty strings pass.
        checkAuthorizationConfig(options.getAppKey(), options.getAppSecret());

        // The application context is kept rather than the passed one, so the singleton holds no
        // activity.
        mAppContext = context.getApplicationContext();
        this.mOptions = options;
        networkProtocol = URLUtils.getUrlProtocol(options.getBusServiceUrl());
        serverHost = URLUtils.getUrlHost(options.getBusServiceUrl());
        serverPort = URLUtils.getUrlPort(options.getBusServiceUrl());
    }

    private void checkAuthorizationConfig(String appKey, String appSecret){
        if (appKey == null || appSecret == null) {
            String errorInfo = "appKey 和 appSecret 不能为空, 请检查APP_KEY和APP_SECRET是否正确配置!";
            throw new IllegalArgumentException(errorInfo);
        }else{
            this.appKey = appKey;
            this.appSecret = appSecret;
        }
    }

    public String getDeviceId() {
        return mOptions.getClientId();
    }

    public String getDeviceIP() {
        return DeviceUtils.getIpAddress(mAppContext);
    }

    public String getDeviceOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public int getDeviceNetworkType() {
        return DeviceUtils.getNetworkState(mAppContext);
    }

    public String getNetworkProtocol() {
        return networkProtocol;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getSDKVersion() {
        return Constant.SDK_VERSION;
    }

    public String getCurrentUserId() {
        return TKPush.getInstance().getUserId();
    }

    /**
     * Milliseconds since the stamp set by setLastOffline, or 0 while no positive stamp is set; for
     * example, a stamp 5000 ms old yields 5000.
     */
    public long getUserOnlineTime() {
        return lastOffline > 0 ? System.currentTimeMillis() - lastOffline : 0;
    }

    void setLastOffline(long lastOffline) {
        this.lastOffline = lastOffline;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public UserType getUserType() {
        return userType;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public TKPushSupportOptions getPushOptions(){
        return mOptions;
    }

    public enum UserType{NORMAL, USER, VISITOR};

}
