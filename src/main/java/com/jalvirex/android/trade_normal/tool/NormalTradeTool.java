/*
 * Static lookup helpers that turn raw trade field codes into values the rest of the code uses.
 * Buy/sell flags become 0, 1 or -1, and station letters become account type strings. Five specific
 * error IDs map either to a text label or to a permission type string. Each method returns a
 * default (-1, "0" or an empty string) for any input it does not list.
 */
package com.jalvirex.android.trade_normal.tool;

import android.text.TextUtils;

public class NormalTradeTool {
    //交易超时持续时间
    public static final long TradeTimeout = 2000;

    /**
     * 买卖标志符转换
     *
     * @param entrust_bs 委托买卖标志
     * @return 0：买   1：卖   -1：无法识别
     */
    public static int transEntrustBs(String entrust_bs) {
        // Kept for null, empty and any unlisted code: "64" gives 0, "65" gives 1, and "2" falls
        // through to -1.
        int result = -1;
        if (TextUtils.isEmpty(entrust_bs)) {
            return result;
        }
        switch (entrust_bs) {
            case "0":
            case "4":
            case "62":
            case "64":
            case "66":
            case "68":
            case "70":
                result = 0;
                break;
            case "1":
            case "5":
            case "63":
            case "65":
            case "67":
            case "69":
            case "71":
                result = 1;
                break;
        }
        return result;
    }

    /**
     * 转换帐号类型
     */
    public static String transAccountType(String op_station) {
        // The literal-first equals accepts null; null and any value other than "B" or "C" yield
        // "0".
        String result = "0";
        if ("B".equals(op_station)) {
            result = "1";
        } else if ("C".equals(op_station)) {
            result = "3";
        }
        return result;
    }


    /**
     * 错误标识
     */
    public static String transErrorNo(int errorId) {
        String result = "";
        if (-310501100 == errorId) {
            result = "去转签";
        } else if (-310501101 == errorId) {
            result = "开通权限";
        } else if (-310501102 == errorId) {
            result = "开通权限";
        } else if (-310501103 == errorId) {
            result = "开通权限";
        } else if (-310501104 == errorId) {
            result = "开通权限";
        }
        return result;
    }



    /**
     * 转换权限类型
     */
    public static String transPermissionType(int errorId){
        // Covers the same five error IDs as transErrorNo; any other ID returns an empty string.
        String result = "";
        if(-310501100 == errorId){
            result = "6";
        }else if(-310501101 == errorId){
            result = "2";
        }else if(-310501102 == errorId){
            result = "8";
        }else if(-310501103 == errorId){
            result = "7";
        }else if(-310501104 == errorId){
            result = "5";
        }
        return result;
    }

}
