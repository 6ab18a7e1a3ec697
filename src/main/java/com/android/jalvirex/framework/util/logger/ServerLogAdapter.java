/*
 * Filters log calls for server logging by a level read from the "logLevel" item config and passes
 * allowed messages to a format strategy. The level name maps to a number. A message passes when
 * the global Log.isDebug is on, the level is not off, and the level number is not above the
 * message priority.
 */
package com.android.jalvirex.framework.util.logger;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.Log;

/**
 * 服务器日志管理
 */
public class ServerLogAdapter implements LogAdapter {
    public static final int SERVER_OFF = -1;
    public static final int SERVER_ALL = 1;
    public static final int SERVER_VERBOSE = 2;
    public static final int SERVER_DEBUG = 3;
    public static final int SERVER_INFO = 4;
    public static final int SERVER_WARN = 5;
    public static final int SERVER_ERROR = 6;

    private final FormatStrategy formatStrategy;
    private String logLevel;
    /**
     * Starts at SERVER_ALL; an unknown or mixed-case level name leaves it there.
     */
    private int LV = 1;

    public ServerLogAdapter() {
        formatStrategy = ServerFormatStrategy
                .newBuilder()
                .build();
        logLevel = ConfigManager.getInstance().getItemConfigValue("logLevel");
        if(TextUtils.isEmpty(logLevel)){
            logLevel = "all";
        }
        // Names are compared case-sensitively; "off" gives -1, which isLoggable rejects outright.
        if(logLevel.equals("off")){
            LV = SERVER_OFF;
        }
        if(logLevel.equals("all")){
            LV = SERVER_ALL;
        }
        if(logLevel.equals("verbose")){
            LV = SERVER_VERBOSE;
        }
        if(logLevel.equals("debug")){
            LV = SERVER_DEBUG;
        }
        if(logLevel.equals("info")){
            LV = SERVER_INFO;
        }
        if(logLevel.equals("warn")){
            LV = SERVER_WARN;
        }
        if(logLevel.equals("error")){
            LV = SERVER_ERROR;
        }
    }

    /**
     * This constructor skips the config read, so LV stays SERVER_ALL and every priority of 1 or
     * more passes.
     */
    public ServerLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        boolean isLoggable = false;

        // 调用者判断是否要输出Log
        /**
         * 日志总开关和系统配置中配置的日志开关
         */
        if (!Log.isDebug) {
            isLoggable = Log.isDebug;
        } else {
            if (LV != SERVER_OFF) {
                // The numbers match android.util.Log priorities VERBOSE=2 through ERROR=6. For
                // example, "warn" (5) passes WARN 5 and ERROR 6 but not DEBUG 3.
                if (LV <= priority) {
                    isLoggable = true;
                }
            }
        }

        return isLoggable;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
