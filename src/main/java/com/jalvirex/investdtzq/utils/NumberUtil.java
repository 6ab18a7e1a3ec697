/*
 * Masks the middle four digits of a phone number for display.
 */
package com.jalvirex.investdtzq.utils;

import android.text.TextUtils;

public class NumberUtil {
    /**
     * 手机号码4到7位(中间四位)以*号代替
     *
     * @param phoneNum
     * @return
     */
    public static String getPhoneNumShow(String phoneNum) {
        String phoneNumShow = phoneNum;
        if (!TextUtils.isEmpty(phoneNum)) {
            // Only strings of at least 11 characters are masked, keeping the first three and
            // everything from index 7, so "12345678901" becomes "123****8901"; shorter, empty or
            // null input comes back unchanged.
            if (phoneNum.length() >= 11) {
                phoneNumShow = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
            }
        }
        return phoneNumShow;
    }
}
