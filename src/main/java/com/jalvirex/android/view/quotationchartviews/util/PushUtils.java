/*
 * Checks whether a pushed quote message belongs to the stock currently shown, and returns true
 * when it does not.
 */
package com.jalvirex.android.view.quotationchartviews.util;

import android.text.TextUtils;

import org.json.JSONObject;

public  class PushUtils {
    public static final int PUSH_TIME_SHAREING_TYPE = 0;
    public static final int PUSH_TIME_FIVE_DAY_TYPE = 1;
    public static boolean checkPushDataLegal(JSONObject pushData,
                                 String mstockMarket, String mstockCode, int mStockType){
        // This stays true unless a match clears it, so a null pushData or an empty market or code
        // gives true.
        boolean isError = true;
        //判断市场，股票代码，基础行情数据是否有效
        if (!TextUtils.isEmpty(mstockMarket) && !TextUtils.isEmpty(mstockCode)
                && pushData != null) {
            // optString yields an empty string when the key is missing, and that leaves the result
            // as an error.
            String mStockCodeFromPush = pushData.optString("mStockCode");
            // 100~106 为按代码前缀匹配的分时类型
            if (mStockType == 100 || mStockType == 101 || mStockType == 102
                    || mStockType == 103 || mStockType == 104
                    || mStockType == 105 || mStockType == 106) {
                if (!TextUtils.isEmpty(mStockCodeFromPush)) {
                    int codeLength = mstockCode.length();
                    // Prefix match: code "ABC" accepts a pushed "ABC12" but rejects "AB".
                    if (mStockCodeFromPush.length() >= codeLength
                            && mStockCodeFromPush.substring(0, codeLength)
                            .equals(mstockCode)) {
                        isError = false;  //判断股票代码是否相同
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mStockCodeFromPush)) {
                    // For these markets the pushed code has a "0" between market and code: market
                    // "HK" with code "700" must arrive as "HK0700".
                    if ("SK".equals(mstockMarket) || "HK".equals(mstockMarket)) {
                        if (mStockCodeFromPush.equals(mstockMarket + "0"
                                + mstockCode)) {
                            isError = false;
                        }
                    } else if (mStockCodeFromPush.equals(mstockMarket
                            + mstockCode)) {
                        isError = false;
                    }
                }
            }
        }
        return isError;
    }
}
