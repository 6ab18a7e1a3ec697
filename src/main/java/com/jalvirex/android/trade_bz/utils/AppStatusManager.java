/*
 * Lazily created process-wide singleton holding one int status; getInstance is synchronized so
 * concurrent first calls share one instance.
 */
package com.jalvirex.android.trade_bz.utils;

/**
 * 应用运行状态：Application 启动时置为 1（正常启动）
 */
public class AppStatusManager {

    private static AppStatusManager sInstance;

    /**
     * Stays -1 until setAppStatus is first called.
     */
    private int mAppStatus = -1;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppStatusManager();
        }
        return sInstance;
    }

    public void setAppStatus(int appStatus) {
        mAppStatus = appStatus;
    }

    public int getAppStatus() {
        return mAppStatus;
    }
}
