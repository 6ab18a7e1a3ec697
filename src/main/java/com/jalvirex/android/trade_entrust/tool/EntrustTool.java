/*
 * Maps an integer entrust type to a category code: 0 to 3 give "0", 4 and 6 give "6", 5 and 7 give
 * "7".
 */
package com.jalvirex.android.trade_entrust.tool;

/**
 * 委托工具类
 */

public class EntrustTool {

    public static String transferEntrustType(int type) {
        String entrustCategory = "";
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
                entrustCategory = "0";
                break;
            case 4:
            case 6:
                entrustCategory = "6";
                break;
            case 5:
            case 7:
                entrustCategory = "7";
                break;
            // Any other value, including negatives, keeps the initial empty string, so callers get
            // "" rather than an error.
            default:
                break;
        }

        return entrustCategory;
    }
}
