/*
 * Maps a credit quota approval status code to a display label and to a color resource. The label
 * depends only on the code. The color depends on both the code and the counter type from
 * TradeConfigManager's item config. The two methods therefore cover different ranges: labels for
 * "1" to "5", colors for "0" to "6" under counter types 0 and 2.
 */
package com.jalvirex.android.trade_science_creation.credit.data;

import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.config.TradeConfigManager;

/**
 * 审批状态
 */
public class DataFormatUtil {
    /**
     * 审批状态名称，未知状态返回空串
     */
    public static String getCrquotaStatusName(String crquotaStatus) {
        // Null input skips the switch and returns this empty string, the same result as an unknown
        // code such as "0" or "6".
        String result = "";
        if (crquotaStatus != null) {
            switch (crquotaStatus) {
                case "1":
                    // 1-待审批
                    result = "待审批";
                    break;
                case "2":
                    // 2-已审批
                    result = "已审批";
                    break;
                case "3":
                    // 3-已撤销
                    result = "已撤销";
                    break;
                case "4":
                    // 4-已过期
                    result = "已过期";
                    break;
                case "5":
                    //  5-已授信
                    result = "已授信";
                    break;
                default:
                    result = "";
                    break;
            }
        }
        return result;
    }

    /**
     * 按柜台类型取审批状态对应的颜色资源，无对应时返回0
     */
    public static int getCrquotaStatusColor(String crquotaStatus) {
        int resultColor = 0;
        // This is read before the empty check, so the config manager is consulted even for a null
        // or empty status.
        int tradeType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        // TextUtils.isEmpty covers both null and "". A null String in the switch would throw
        // NullPointerException, and here it returns 0 instead.
        if (!TextUtils.isEmpty(crquotaStatus)) {
            switch (crquotaStatus) {
                // Only counter types 0 and 2 ever get a color, and any other type falls through
                // every inner switch to 0. For example, status "3" gives refuse under type 2,
                // cancel under type 0, and 0 under type 1. Status "0" here is colored only under
                // type 2.
                case "0":
                    switch (tradeType){
                        case 2:
                            resultColor = R.color.tc_crquota_status_cancel;
                            break;
                    }
                    break;
                case "1":
                    switch (tradeType){
                        case 0:
                            resultColor = R.color.tc_crquota_status_cancel;
                            break;
                        case 2:
                            resultColor = R.color.tc_crquota_status_adopt;
                            break;
                        default:
                            break;
                    }
                    break;
                case "2":
                    switch (tradeType){
                        case 0:
                            resultColor =R.color.tc_crquota_status_cancel;
                            break;
                        case 2:
                            resultColor =R.color.tc_crquota_status_cancel;
                            break;
                        default:
                            break;
                    }
                    break;
                case "3":
                    switch (tradeType){
                        case 0:
                            resultColor =R.color.tc_crquota_status_cancel;
                            break;
                        case 2:
                            resultColor =R.color.tc_crquota_status_refuse;
                            break;
                        default:
                            break;
                    }
                    break;
                case "4":
                    switch (tradeType){
                        case 0:
                            resultColor =R.color.tc_crquota_status_cancel;
                            break;
                        case 2:
                            resultColor =R.color.tc_crquota_status_cancel;
                            break;
                        default:
                            break;
                    }
                    break;
                // Status "5" is colored adopt only under counter type 0. Status "1" is adopt under
                // type 2 but cancel under type 0.
                case "5":
                    switch (tradeType){
                        case 0:
                            resultColor =R.color.tc_crquota_status_adopt;
                            break;
                    }
                    break;
                // Status "6" is colored refuse only under type 0, and it has no label in
                // getCrquotaStatusName.
                case "6":
                    switch (tradeType){
                        case 0:
                            resultColor =R.color.tc_crquota_status_refuse;
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        // A 0 result marks a code and counter type pair that matched no case, not a color resource
        // id.
        return resultColor;
    }
}
