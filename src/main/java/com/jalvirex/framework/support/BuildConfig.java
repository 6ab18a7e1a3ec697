package com.jalvirex.framework.support;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jalvirex.framework.support";  //各个module的包名
    public static final String BUILD_TYPE = "debug"; //构建类型
    public static final String FLAVOR = "";//渠道名称
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final boolean DEBUG = Boolean.parseBoolean("true");//是否是Debug模块

    public static final String FRAMWORK_SUPPORT_ARCHIVESBASENAME = "jalvirex-framework-support";
    public static final String FRAMWORK_SUPPORT_VERSION = "1.0.8-rc17";//程序版本号
    public static final String FRAMWORK_SUPPORT_VERSION_CODE = "10";
    public static final String FRAMWORK_SUPPORT_BUILD_TIME = "2020-11-17 13:48:59";//构建时间
    public static final long FRAMWORK_SUPPORT_BUILD_TIME_MILLIS = 1605592139492L;//构建时间
}
