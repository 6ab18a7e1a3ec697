/*
 * Maps a credit quota status code string to a display name and to a color resource id. Names
 * depend on the status alone. Colors depend on both the status and the counter type from
 * TradeConfigManager's item config. An unknown status, or an unhandled counter type, gives an
 * empty name or a color of 0.
 */
package com.jalvirex.android.trade_credit.data;

import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.config.TradeConfigManager;

public class DataFormatUtil {

    /**
     * 获取授信状态名称
     */
    public static String getCrquotaStatusName(String crquotaStatus) {
        // Null and unknown codes return this empty string. The codes "0" and "6" get colors below
        // but no name here.
        String crquotaStatusName = "";
        if (crquotaStatus == null) {
            return crquotaStatusName;
        }
        // The codes map to pending approval ("1"), approved ("2"), revoked ("3"), expired ("4")
        // and credit granted ("5").
        switch (crquotaStatus) {
            case "1":
                crquotaStatusName = "待审批";
                break;
            case "2":
                crquotaStatusName = "已审批";
                break;
            case "3":
                crquotaStatusName = "已撤销";
                break;
            case "4":
                crquotaStatusName = "已过期";
                break;
            case "5":
                crquotaStatusName = "已授信";
                break;
            default:
                break;
        }
        return crquotaStatusName;
    }

    /**
     * 获取授信状态颜色
     */
    public static int getCrquotaStatusColor(String crquotaStatus) {
        // The counter type is read on every call, even when the status turns out to be empty.
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        // A result of 0 is not a valid resource id, so callers need to treat it as no color.
        int colorRes = 0;
        // TextUtils.isEmpty covers both null and "", so either one returns 0 without entering the
        // switch.
        if (TextUtils.isEmpty(crquotaStatus)) {
            return colorRes;
        }
        // 颜色取决于柜台类型(0 或 2)
        switch (crquotaStatus) {
            // Status "0" is colored only for counter type 2; counter type 0 falls to the default
            // and returns 0.
            case "0":
                switch (counterType) {
                    case 2:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    default:
                        break;
                }
                break;
            // The same status gets different colors by counter type: "1" gives the cancel color
            // for type 0 and the adopt color for type 2.
            case "1":
                switch (counterType) {
                    case 0:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    case 2:
                        colorRes = R.color.tc_crquota_status_adopt;
                        break;
                    default:
                        break;
                }
                break;
            case "2":
                switch (counterType) {
                    case 0:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    case 2:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    default:
                        break;
                }
                break;
            // For "3", type 0 gives the cancel color and type 2 gives the refuse color; any other
            // type gives 0.
            case "3":
                switch (counterType) {
                    case 0:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    case 2:
                        colorRes = R.color.tc_crquota_status_refuse;
                        break;
                    default:
                        break;
                }
                break;
            case "4":
                switch (counterType) {
                    case 0:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    case 2:
                        colorRes = R.color.tc_crquota_status_cancel;
                        break;
                    default:
                        break;
                }
                break;
            // Status "5" is colored only for counter type 0; with type 2 it returns 0.
            case "5":
                switch (counterType) {
                    case 0:
                        colorRes = R.color.tc_crquota_status_adopt;
                        break;
                    default:
                        break;
                }
                break;
            // Status "6" gives the refuse color only for counter type 0; every other counter type
            // returns 0.
            case "6":
                switch (counterType) {
                    case 0:
                        colorRes = R.color.tc_crquota_status_refuse;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return colorRes;
    }

}
