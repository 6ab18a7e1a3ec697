package com.jalvirex.android.hksc.data.bean;

/**
 * 货币类型定义
 */
public @interface HkscMoneyType {
    /**
     * 人民币
     */
    public static final String RMB = "0";
    /**
     * 美元
     */
    public static final String USD = "1";
    /**
     * 港币
     */
    public static final String HK = "2";
    /**
     * 空字符，包含全部
     */
    public static final String EMPTY = "";
}
