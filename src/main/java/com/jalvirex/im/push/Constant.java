/*
 * Holds shared constants for the push module: network request type codes, broadcast action
 * suffixes, a preference key and file name, and the SDK version string.
 */
package com.jalvirex.im.push;

/**
 * 常量类
 */
public class Constant {

    /** 当前已登录用户的ID */
    public static final String LOGIN_USER = "";

    /**
     * 网络请求类别
     */
    public static final int REQUEST_TYPE_OKHTTP = 0;

    public static final int REQUEST_TYPE_TKHTTP = 1;

    public static final int REQUEST_TYPE_TKSOCKET = 2;

    public static final int REQUEST_TYPE_CUSTOM = 3;

    public static class Intent {
        /** 接收新的消息广播 */
        public static final String ACTION_NEW_MESSAGE_SUFFIX = ".push.action.NEW_MESSAGE";
        /** 接收新的命令消息广播 */
        public static final String ACTION_NEW_CMD_MESSAGE_SUFFIX = ".push.action.NEW_CMD_MESSAGE";
    }

    /** 是否是扬声器模式 */
    public static final String PREF_IS_SPEAKER = "is_speaker";

    public static final String PREFERENCE_NAME = "push_preferences_file";

    /**
     * TKConfigManager.getSDKVersion returns this value unchanged.
     */
    public static final String SDK_VERSION = "1.2.7";

}
