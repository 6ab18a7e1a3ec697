/*
 * Fills an agreement HTML template by replacing each {{key}} marker with a value from the
 * MatchBean (risk levels, product, branch, date) or from the logged-in user's info (name, fund
 * account). It then gives a centred MsoNormalTable opening tag a full width and height style. Each
 * marker is replaced only when its value is non-empty, so a missing value leaves the literal
 * marker, such as {{branchName}}, in the result.
 */
package com.jalvirex.android.trade_bz.matchs;

import android.text.TextUtils;

import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;

public class MatchUtils {
    /**
     * 说明：替换协议模板内动态字段
     */
    public static String getProductAgreement(MatchBean matchBean, String protocolContent) {
        // A null bean, or an empty or null template, is returned as it came, so the caller can get
        // null back.
        if (matchBean == null || TextUtils.isEmpty(protocolContent)) {
            return protocolContent;
        }
        String userRiskLevel = matchBean.getCorp_risk_level_name();
        if (!TextUtils.isEmpty(userRiskLevel)) {
            protocolContent = protocolContent.replaceAll("\\{\\{userRiskLevel\\}\\}", userRiskLevel);
        }

        String productName = matchBean.getInvest_type_name();
        if (!TextUtils.isEmpty(productName)) {
            protocolContent = protocolContent.replaceAll("\\{\\{productName\\}\\}", productName);
        }

        String productRiskLevel = matchBean.getBusi_risk_level_name();
        if (!TextUtils.isEmpty(productRiskLevel)) {
            protocolContent = protocolContent.replaceAll("\\{\\{productRiskLevel\\}\\}", productRiskLevel);
        }

        String branchName = matchBean.getBranch_name();
        if (!TextUtils.isEmpty(branchName)) {
            protocolContent = protocolContent.replaceAll("\\{\\{branchName\\}\\}", branchName);
        }

        String date = matchBean.getCurrent_date();
        if (!TextUtils.isEmpty(date)) {
            protocolContent = protocolContent.replaceAll("\\{\\{date\\}\\}", date);
        }

        // The user fields come from the static TradeLoginManager.sNormalUserInfo rather than from
        // the bean, so that object must be set before this runs.
        String userName = TradeLoginManager.sNormalUserInfo.getClient_name();
        if (!TextUtils.isEmpty(userName)) {
            protocolContent = protocolContent.replaceAll("\\{\\{userName\\}\\}", userName);
        }

        String fundAccount = TradeLoginManager.sNormalUserInfo.getFund_account();
        if (!TextUtils.isEmpty(fundAccount)) {
            protocolContent = protocolContent.replaceAll("\\{\\{fundAccount\\}\\}", fundAccount);
        }

        String orginStyle = "<table class=\"MsoNormalTable\" align=\"center\" style=\"border-collapse: collapse; width: ";
        String replaceStyle = "<table class=\"MsoNormalTable\" align=\"center\" style=\"border-collapse: collapse; width: 100%; height: 100%;";
        // The pattern stops right after "width: ", so the old width value stays behind the
        // inserted text: "width: 600px;" becomes "width: 100%; height: 100%;600px;".
        if (protocolContent.contains(orginStyle)) {
            protocolContent = protocolContent.replaceAll(orginStyle, replaceStyle);
        }
        return protocolContent;
    }
}
