/*
 * Network type codes as strings, running from "0" for off up to "4" for Wi-Fi, with "9" for an
 * undefined type.
 */
package com.jalvirex.invest_base.constants;

/**
 * 常量通用
 */
public class Constants {

    public static final String NETWORK_TYPE_OFF = "0";
    public static final String NETWORK_TYPE_2G = "1";
    public static final String NETWORK_TYPE_3G = "2";
    public static final String NETWORK_TYPE_4G = "3";
    public static final String NETWORK_TYPE_WIFI = "4";
    public static final String NETWORK_TYPE_UNDEFINE = "9";
}
