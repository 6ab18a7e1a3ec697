/*
 * Classifies login error numbers. isPasswordError does a linear search of LOGIN_PASSWORD_ERROR_NO,
 * which its comment describes as wrong-password and expired-password codes.
 */
package com.jalvirex.android.login.tool;

public class LoginDataHelper {
    public final static int[] LOGIN_PASSWORD_ERROR_NO = {            //账户密码错误及密码过期
            -110629,
            -110609,
            -110702,
            -300100100,
            -300100101,
            -303100100,
            -303100101,
            -30010010,
            -30010008,
            -30310010,
            -110604,
            -110305,
    };

    /**
     * Returns true on the first match. For example, -110604 gives true and 0 gives false.
     */
    public static boolean isPasswordError(int errorNo){
        boolean isPasswordError = false;
        for (int aLOGIN_PASSWORD_ERROR_NO : LOGIN_PASSWORD_ERROR_NO) {
            if (aLOGIN_PASSWORD_ERROR_NO == errorNo) {
                isPasswordError = true;
                break;
            }
        }
        return isPasswordError;
    }

}
