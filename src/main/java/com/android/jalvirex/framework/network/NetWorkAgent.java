/*
 * Lists the carriers reported to H5 pages, each paired with the display name that getDescription
 * returns; UN_KNOW is the unknown case.
 */
package com.android.jalvirex.framework.network;

/**
 * 网络运营商，description为返回给H5的名称
 */
public enum NetWorkAgent {
    UN_KNOW("未知"),
    CHINA_MOBILE("中国移动"),
    CHINA_UNICOM("中国联通"),
    CHINA_TELECOM("中国电信"),
    CHINA_RAILCOM("中国铁通");

    private final String description;

    NetWorkAgent(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
