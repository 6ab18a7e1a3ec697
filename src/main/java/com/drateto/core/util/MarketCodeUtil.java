/*
 * Maps a fixed set of numeric market codes to single-letter tags by string comparison.
 */
package com.drateto.core.util;

public class MarketCodeUtil {

    /**
     * 將市場代碼轉換為對應的字母，未知代碼返回空字串
     *
     * @param marketCode 市場代碼
     */
    public static String codeToLetter(String marketCode) {
        // Code 0 and any unlisted code both give the empty string; a null code throws because
        // equals is called on it.
        String letter = "";
        if (marketCode.equals("0")) {
            letter = "";
        } else if (marketCode.equals("4")) {
            letter = "P";
        } else if (marketCode.equals("22")){
            letter = "M";
        }else if (marketCode.equals("100")) {
            letter = "Y";
        } else if (marketCode.equals("101")) {
            letter = "X";
        }else if  (marketCode.equals("102")) {
            letter = "D";
        }else if  (marketCode.equals("103")) {
            letter = "U";
        }
        return letter;
    }

}
