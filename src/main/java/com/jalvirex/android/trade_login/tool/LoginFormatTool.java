/*
 * Maps a one-letter account type code to its Chinese display label.
 */
package com.jalvirex.android.trade_login.tool;

import android.text.TextUtils;

public class LoginFormatTool {
    /**
     * Example: "B" returns the credit label, while null, empty or any code other than A, B or C
     * returns "", never null.
     */
    public static String transferAccountTypeText(String accountType){
        String text = "";
        if(!TextUtils.isEmpty(accountType)){
            switch (accountType){
                case "A" :
                    text = "普通交易";
                    break;
                case "B" :
                    text ="信用交易";
                    break;
                case "C" :
                    text ="期权交易";
                    break;
            }
        }

        return text;
    }
}
