/*
 * Supplies the H5 page addresses used by trade screens: three fixed relative paths, and one
 * absolute URL for ID-card update built from the configured YWBL_URL base.
 */
package com.jalvirex.android.trade_bz.utils;

import com.android.jalvirex.framework.config.ConfigManager;

/**
 * 地址工具类
 *
 */
public class AddressUtils {


    /**
     * 股转地址
     */
    public static String getStockTransferUrl() {
        // The path is relative, so the caller resolves it against its own H5 root.
        return "www/m/trade/views/third/asset/holding.html";
    }

    /**
     * 网络投票
     */
    public static String getNetworkVotingUrl(){
        return "www/m/trade/views/voting/network/netVote.html";
    }

    /**
     * 风险评估
     */
    public static String getMathUrl() {
        return "www/m/trade/views/third/assessmentRisk/assessmentRisk.html";
    }

    //更新身份证
    public static String getUpdateIdCardUrl() {
        String baseUrl = ConfigManager.getInstance().getAddressConfigValue("YWBL_URL");
        // The base is read on every call, so a config change takes effect the next time the URL is
        // built.
        baseUrl += "/osoa_h5/views/business?type=sfzgx&source=trade&name=身份证更新&isBreakPoint=1";
        return baseUrl;
    }

}
