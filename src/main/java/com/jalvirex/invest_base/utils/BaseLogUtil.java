/*
 * Writes a message to the Android log under one fixed tag, at the level picked by a one-letter
 * code.
 */
package com.jalvirex.invest_base.utils;

import android.util.Log;

/**
 * <p> 类描述: 日志工具</p>
 */
public class BaseLogUtil {
    private static final String INVEST_LOG = "jalvirex_log.base";

    public static void printLog(String type, String logMsg) {
        // type must not be null; a code other than d, v, i, w or e logs nothing.
        if (type.equals("d")) {
            Log.d(INVEST_LOG, logMsg);
        } else if (type.equals("v")) {
            Log.v(INVEST_LOG, logMsg);
        } else if (type.equals("i")) {
            Log.i(INVEST_LOG, logMsg);
        } else if (type.equals("w")) {
            Log.w(INVEST_LOG, logMsg);
        } else if (type.equals("e")) {
            Log.e(INVEST_LOG, logMsg);
        }
    }
}
