/*
 * Writes a message to Android's log under one fixed tag, at the level named by a one-letter type.
 * It only logs when the system config value "isDebug" is "true".
 */
package com.jalvirex.android.trade_bz.utils;

import android.util.Log;

import com.android.jalvirex.framework.config.ConfigManager;

public class LogUtil {
    
    private final static String LOG_TAG = "jalvirex_log";
    
    /**
     * 
     * 
     * 描 述：输出相应的日志
     * @param msgType 日志类型（v，i，d，w，e）
     * @param msgString 
     */
    public static void printLog(String msgType, String msgString) {
        if (ConfigManager.getInstance().getSystemConfigValue("isDebug").equals("true")) {
            // Types other than v, i, d, w or e are dropped silently, as is every message while
            // debug is off.
            switch (msgType) {
                case "v": Log.v(LOG_TAG, msgString);
                    break;
                case "i": Log.i(LOG_TAG, msgString);
                    break;
                case "d": Log.d(LOG_TAG, msgString);
                    break;
                case "w": Log.w(LOG_TAG, msgString);
                    break;
                case "e": Log.e(LOG_TAG, msgString);
                    break;
                default:
                    break;
            }
        }
        
    }
}
