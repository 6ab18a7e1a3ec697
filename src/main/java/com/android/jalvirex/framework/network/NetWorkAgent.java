package com.android.jalvirex.framework.network;

/**
 * 网络运营商
 */
public enum NetWorkAgent {
    UN_KNOW, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, CHINA_RAILCOM
}
