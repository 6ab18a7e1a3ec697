/*
 * Looks up each service address by a fixed name in ConfigManager's address configuration. Every
 * public getter is a one-line lookup through getUrl, so each name here must match its config
 * entry.
 */
package com.jalvirex.investdtzq.utils;

import com.android.jalvirex.framework.config.ConfigManager;

/**
 * App 用到的服务地址，均取自地址配置（res/xml/http_address.xml 的 server 名）
 */
public class AppUrlUtils {

    /**
     * Returns whatever the config holds for the name; nothing here checks for a missing entry.
     */
    private static String getUrl(String name) {
        return ConfigManager.getInstance().getAddressConfigValue(name);
    }

    /** 商城 H5 地址 */
    public static String getMallH5Url() {
        return getUrl("MALL_URL");
    }

    /** 业务办理地址 */
    public static String getYWBLUrl() {
        return getUrl("YWBL_URL");
    }

    /** 综合业务（意见反馈、菜单配置图片等）上传地址 */
    public static String getFeedbackUploadUrl() {
        return getUrl("FEEDBACK_UPLOAD_URL");
    }

    /** 意见反馈图片下载地址 */
    public static String getFeedbackDownloadUrl() {
        return getUrl("FEEDBACK_DOWNLOAD_URL");
    }

    /** 投顾 H5 地址 */
    public static String getYTGUrl() {
        return getUrl("YTG_URL");
    }

    /** 综合业务 HTTP 地址 */
    public static String getZHYWUrl() {
        return getUrl("ZHYW_URL");
    }

    /** 分享页地址 */
    public static String getShareUrl() {
        return getUrl("SHARE_URL");
    }

    /** 风险提示页地址 */
    public static String getRiskWainingUrl() {
        return getUrl("RISK_WARNING_URL");
    }

    /** 开户地址 */
    public static String getOpenUrl() {
        return getUrl("OPEN_URL");
    }

    /** 创业板开通地址 */
    public static String getCYBKTUrl() {
        return getUrl("CYBKT_URL");
    }
}
